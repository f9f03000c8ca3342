package app.assistant;

/** Offsets packed as two ints (x in the high 32 bits, y in the low), as Compose's IntOffset. */
public final class IntOffsetKt {
    private IntOffsetKt() {
    }

    /** The packed float offset rounded to the nearest packed int offset. */
    public static long roundOffset(long floatOffset) {
        int x = Math.round(Float.intBitsToFloat((int) (floatOffset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) floatOffset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
