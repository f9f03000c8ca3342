package app.assistant;

import android.content.Context;
import android.util.Log;

/**
 * The analytics sink of a context. The event upload service is not part of this program, so the
 * sink writes each event it is given to the app's log.
 */
public final class NavigatorProvider implements EventSink {
    public final Context context;

    private NavigatorProvider(Context context) {
        this.context = context;
    }

    public static NavigatorProvider of(Context context) {
        return new NavigatorProvider(context.getApplicationContext());
    }

    public static PageNavigator create(Context context) {
        return of(context);
    }

    public static EventSink sinkFor(Context context) {
        return of(context);
    }

    @Override
    public void showPage(App event, boolean highPriority) {
        Log.i("AnalyticsEvent", event + (highPriority ? " (high priority)" : ""));
    }
}
