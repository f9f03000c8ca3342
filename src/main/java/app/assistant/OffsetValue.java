package app.assistant;

/** A size in pixels, boxed (Compose's IntSize): width in the high 32 bits, height in the low. */
public final class OffsetValue {
    public final long packed;

    public OffsetValue(long packed) {
        this.packed = packed;
    }

    public int width() {
        return (int) (packed >> 32);
    }

    public int height() {
        return (int) packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OffsetValue && ((OffsetValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return width() + " x " + height();
    }
}
