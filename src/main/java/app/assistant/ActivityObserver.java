package app.assistant;

import android.app.Activity;

import java.util.function.Consumer;

/** An activity's observer of the app's events: it logs each one under the activity's name while the activity lives. */
public final class ActivityObserver implements Consumer {
    public final Activity activity;

    public ActivityObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object event) {
        if (!activity.isDestroyed()) {
            LoggerFacade.logDebugMessage(activity.getClass().getSimpleName(), "event " + event);
        }
    }
}
