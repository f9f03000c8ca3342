package app.assistant;

/**
 * One hand's pointing ray in an attention context: the hand's name ("left" or "right"), the
 * elapsedRealtime time it was taken and the Z part of its direction (-1, facing forward along -Z,
 * unless given).
 */
public final class HandPointer {
    public final String name;
    public final long timestamp;
    public final float directionZ;

    public HandPointer(String name, long timestamp, float directionZ) {
        Preconditions2.checkNotNullParameter(name, 0);
        this.name = name;
        this.timestamp = timestamp;
        this.directionZ = directionZ;
    }

    public HandPointer(String name, long timestamp) {
        this(name, timestamp, -1.0f);
    }
}
