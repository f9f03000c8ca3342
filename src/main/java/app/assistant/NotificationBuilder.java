package app.assistant;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.lorletix.assistant.R;

/**
 * A system notification or shell toast, posted through the notification manager: the shell shows
 * the ones with a duration as toasts (the extras say how), the others as notifications. Fields
 * left unset are not sent.
 */
public final class NotificationBuilder {
    public static final String CHANNEL_ID = "assistant_system_notifications";

    public final Context context;
    /** Replaces an earlier notification or toast of the same tag. */
    public String tag;
    public String title;
    public String text;
    public String body;
    public String contentText;
    /** The text of a toast. */
    public String message;
    public int iconRes = R.drawable.voice_assistant_filled_24;
    public String style;
    public NotificationPriority priority;
    /** A toast when set: how long the shell shows it. */
    public ToastDuration duration;
    public int importance = NotificationManager.IMPORTANCE_DEFAULT;
    public boolean persistent;
    public boolean dismissible;
    public boolean autoDismiss;
    public boolean ongoing;
    public boolean autoCancel;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    /** The text shown: text, else body, message or contentText. */
    public String displayText() {
        return text != null ? text : body != null ? body : message != null ? message : contentText;
    }

    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int channelImportance = Math.max(NotificationManager.IMPORTANCE_MIN, importance);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, channelImportance));
        Bundle extras = new Bundle();
        if (duration != null) {
            extras.putBoolean("vrshell_toast", true);
            extras.putString("vrshell_toast_duration", duration.name());
            extras.putBoolean("vrshell_toast_auto_dismiss", autoDismiss);
        }
        if (style != null) {
            extras.putString("vrshell_style", style);
        }
        if (priority != null) {
            extras.putString("vrshell_priority", priority.name());
        }
        extras.putBoolean("vrshell_persistent", persistent);
        extras.putBoolean("vrshell_dismissible", dismissible);
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setOngoing(ongoing)
                .setAutoCancel(autoCancel)
                .addExtras(extras);
        if (title != null) {
            builder.setContentTitle(title);
        }
        if (displayText() != null) {
            builder.setContentText(displayText());
        }
        String key = tag != null ? tag : String.valueOf(displayText());
        manager.notify(key, key.hashCode(), builder.build());
    }
}
