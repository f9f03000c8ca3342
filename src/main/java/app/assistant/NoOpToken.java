package app.assistant;

// Marker object without fields.
public final class NoOpToken {
    public NoOpToken() {
    }

    /**
     * The int argument is ignored, so both constructors produce identical objects.
     */
    public NoOpToken(int i) {
    }
}
