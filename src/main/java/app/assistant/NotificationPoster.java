package app.assistant;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * Posts a system notification with actions, as the shell shows them: its style and priority go in
 * the extras (vrshell_style, vrshell_priority), tag identifies it (a later post of the same tag
 * replaces it).
 */
public final class NotificationPoster {
    private NotificationPoster() {
    }

    /**
     * @param channelId the notification channel (created when missing)
     * @param actions the buttons, in order; extraActions are added after them when they are actions
     * @param timeoutMs how long it stays, or -1 for no limit
     * @param ongoing whether the user cannot dismiss it
     */
    public static void post(Context context, NotificationPriority priority, String style, String text, String tag,
            String channelId, String title, List<Notification.Action> actions, List<?> extraActions, int timeoutMs,
            int iconRes, boolean ongoing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(
                new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        Bundle extras = new Bundle();
        extras.putString("vrshell_style", style);
        if (priority != null) {
            extras.putString("vrshell_priority", priority.name());
        }
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing)
                .addExtras(extras);
        if (timeoutMs > 0) {
            builder.setTimeoutAfter(timeoutMs);
        }
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        for (Object extra : extraActions) {
            if (extra instanceof Notification.Action) {
                builder.addAction((Notification.Action) extra);
            }
        }
        manager.notify(tag, tag.hashCode(), builder.build());
    }
}
