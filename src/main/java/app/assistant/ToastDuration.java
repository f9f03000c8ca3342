package app.assistant;

/** How long the shell shows a toast. */
public enum ToastDuration {
    SHORT,
    LONG,
    EXTENDED
}
