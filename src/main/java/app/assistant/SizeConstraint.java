package app.assistant;

/** A packed size constraint (see {@link SizeKey}) of one cell of a row. */
public final class SizeConstraint {
    public final long value;

    public SizeConstraint(long value) {
        this.value = value;
    }
}
