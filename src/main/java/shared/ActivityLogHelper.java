package shared;

import android.content.Intent;

import app.assistant.ActivityLogActions;
import app.assistant.ActivityLogListScreenViewModel;
import app.assistant.GraphQlClient;
import app.assistant.ViewerContextProvider;

import com.facebook.auth.viewercontext.ViewerContext;
import com.lorletix.assistant.metaai.activitylog.ActivityLogActivity;

/**
 * The activity log's models for one activity: the list of interactions and the actions on them,
 * made on first use for the activity's access token. The list starts loading when it is
 * prefetched (before the first composition) or first shown.
 */
public final class ActivityLogHelper {
    /** The extra of the activity's intent that holds the intent its caller wants survey results in. */
    public static final String EXTRA_RESULT_INTENT = "result_intent";
    public static final String REQUEST_TAG = "ActivityLogListScreen";

    public ActivityLogListScreenViewModel listViewModel;
    public ActivityLogActions actions;

    public synchronized ActivityLogListScreenViewModel listViewModel(ActivityLogActivity activity) {
        if (this.listViewModel == null) {
            String token = activity.accessToken;
            ViewerContext viewer = new ViewerContext(token, "0");
            ViewerContextProvider viewerProvider = () -> viewer;
            this.listViewModel = new ActivityLogListScreenViewModel(new GraphQlClient(activity, token), REQUEST_TAG, viewerProvider);
            this.listViewModel.load();
        }
        return this.listViewModel;
    }

    public synchronized ActivityLogActions actions(ActivityLogActivity activity) {
        if (this.actions == null) {
            Intent resultIntent = activity.getIntent().getParcelableExtra(EXTRA_RESULT_INTENT);
            this.actions = new ActivityLogActions(activity, resultIntent);
        }
        return this.actions;
    }

    /** Starts loading the activity's log ahead of its first composition. */
    public void prefetch(ActivityLogActivity activity) {
        listViewModel(activity);
    }
}
