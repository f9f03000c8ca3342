package app.assistant;

/** Holds a value until it is closed. */
public final class Holder2 {
    public volatile Object value;

    private Holder2(Object value) {
        this.value = value;
    }

    /** A holder of value, or null when there is no value. */
    public static Holder2 wrap(Object value) {
        return value == null ? null : new Holder2(value);
    }

    /** Lets go of the value. */
    public void close() {
        this.value = null;
    }
}
