/*
 * Adds VR notification extras to a Notification.Builder. extend packs the sound, toast and
 * attribution values into one nested bundle, and the remote type, action display type and toast
 * duration into a second one. Each bundle goes into the builder's extras under its own key. The
 * public fields are read when extend runs, so they must be set before then.
 */
package app.assistant;

import android.app.Notification;
import android.os.Bundle;
import android.text.TextUtils;

public final class VrNotificationExtender implements Notification.Extender {
    public String actionDisplayType;
    public String customAttributionName;
    public String remoteNotificationType;
    public boolean isToast = false;
    public boolean hasSound = false;
    /**
     * Optional; when set, its enum name is written as aui_notif_duration.
     */
    public ToastDuration duration = null;

    public VrNotificationExtender() {
        this(0);
    }

    public VrNotificationExtender(int i) {
    }

    @Override // android.app.Notification.Extender
    public final Notification.Builder extend(Notification.Builder builder) {
        Bundle newBundle = ClassRefs.newBundle();
        newBundle.putBoolean("has_sound", this.hasSound);
        newBundle.putBoolean("is_toast", this.isToast);
        // is_feed is always false; an attribution name that is null or empty is left out instead
        // of being written.
        newBundle.putBoolean("is_feed", false);
        if (!TextUtils.isEmpty(this.customAttributionName)) {
            newBundle.putString("custom_app_attribution_name", this.customAttributionName);
        }
        builder.getExtras().putBundle("vr_notifications.extensions", newBundle);
        Bundle newBundle2 = ClassRefs.newBundle();
        if (!TextUtils.isEmpty(this.remoteNotificationType)) {
            newBundle2.putString("remote_notification_type", this.remoteNotificationType);
        }
        if (!TextUtils.isEmpty(null)) {
            newBundle2.putString("remote_notification_category", null);
        }
        if (!TextUtils.isEmpty(null)) {
            newBundle2.putString("remote_notification_ndid", null);
        }
        String str4 = this.actionDisplayType;
        // This field is skipped only when it is null, so an empty value is still written, unlike
        // the TextUtils.isEmpty checks above.
        if (str4 != null) {
            newBundle2.putString("oculus_notification_action_display_type", str4);
        }
        ToastDuration notificationDuration = this.duration;
        if (notificationDuration != null) {
            newBundle2.putString("aui_notif_duration", notificationDuration.name());
        }
        // The second bundle is attached even when no key was put in it.
        builder.getExtras().putBundle("vr_notifications.network_extensions", newBundle2);
        return builder;
    }
}
