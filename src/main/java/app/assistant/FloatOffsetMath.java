package app.assistant;

/** Arithmetic on offsets packed as two floats (x in the high 32 bits, y in the low). */
public final class FloatOffsetMath {
    private FloatOffsetMath() {
    }

    /** first plus second, component by component. */
    public static long addPacked(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) + Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) first) + Float.intBitsToFloat((int) second);
        return CommonUtils.packFloatsRaw(x, y);
    }
}
