package app.assistant;

/** Asks for a context themed with the style resource {@link #value}. */
public final class ContextRequest {
    public final int value;

    public ContextRequest(int value) {
        this.value = value;
    }
}
