package app.assistant;

/** Whether an analytics event may be logged as it is (KEEP) or must be dropped (DROP). */
public enum SanitizeResult {
    KEEP(true),
    DROP(false);

    public final boolean allowed;

    SanitizeResult(boolean allowed) {
        this.allowed = allowed;
    }
}
