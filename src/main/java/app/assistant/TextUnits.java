package app.assistant;

/**
 * Compose text-unit longs: the unit type in the high word (4294967296L, 1 shl 32, for sp) and the
 * value's float bits in the low one.
 */
public final class TextUnits {
    /** The unit type of sp. */
    public static final long SP = 4294967296L;

    private TextUnits() {
    }

    /** value in the unit type unitType. */
    public static long pack(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /** The value of a packed text unit. */
    public static float valueOf(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }

    /** The theme integer attribute attr (through resolver) as sp. */
    public static long readTextUnit(Composer composer, ResourceResolver resolver, int attr) {
        return pack(resolver.integer(composer, attr), SP);
    }
}
