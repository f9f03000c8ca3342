package shared;

import com.lorletix.assistant.metaai.activitylog.ActivityLogActivity;

/** What a prefetch does for the activity log activity: starts reading its log. */
public final class PrefetchCallback {
    public final ActivityLogActivity activity;

    public PrefetchCallback(ActivityLogActivity activity) {
        this.activity = activity;
    }

    public void onPrefetch(PrefetchConfig config) {
        this.activity.activityLogHelper.prefetch(this.activity);
    }
}
