package app.assistant;

/** A key of a node and the position it applies from. */
public final class FocusKeyHolder {
    public final long position;
    public final String key;

    private FocusKeyHolder(long position, String key) {
        this.position = position;
        this.key = key;
    }

    public static FocusKeyHolder of(long position, String key) {
        return new FocusKeyHolder(position, key);
    }

    @Override
    public String toString() {
        return "FocusKeyHolder(" + position + ", " + key + ")";
    }
}
