package app.assistant;

// Exception carrying marker id, instance key, and message.
// Invariants: message non-null; known point list optional.
public final class InvalidMarkerException extends IllegalArgumentException {
    public final String[] knownPoints;
    public final int markerId;
    public final int instanceKey;

    public InvalidMarkerException(int markerId, int instanceKey, String msg, String[] knownPoints) {
        // Java requires super first, so msg is checked for null only after
        // IllegalArgumentException has received it.
        super(msg);
        Preconditions2.checkNotNullParameter(msg, 0);
        this.knownPoints = knownPoints;
        this.markerId = markerId;
        this.instanceKey = instanceKey;
    }
}
