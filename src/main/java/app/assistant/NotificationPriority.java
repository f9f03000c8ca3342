package app.assistant;

/** How long a system notification stays in front. */
public enum NotificationPriority {
    SHORT,
    DEFAULT,
    LONG,
    EXTENDED
}
