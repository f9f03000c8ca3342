package app.assistant;

/** Reads a scroll offset of a node (a float supplier). */
public final class OffsetGetter {
    public final FloatSupplier getter;

    public OffsetGetter(FloatSupplier getter) {
        this.getter = getter;
    }
}
