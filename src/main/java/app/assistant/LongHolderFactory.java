package app.assistant;

/** A position in pixels, boxed (Compose's IntOffset): x in the high 32 bits, y in the low. */
public final class LongHolderFactory {
    public final long packed;

    public LongHolderFactory(long packed) {
        this.packed = packed;
    }

    private static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    /** first minus second, component by component. */
    public static long packOffsets(long first, long second) {
        return pack((int) (first >> 32) - (int) (second >> 32), (int) first - (int) second);
    }

    /** first plus second, component by component. */
    public static long combineOffsets(long first, long second) {
        return pack((int) (first >> 32) + (int) (second >> 32), (int) first + (int) second);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongHolderFactory && ((LongHolderFactory) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return "(" + (int) (packed >> 32) + ", " + (int) packed + ")";
    }
}
