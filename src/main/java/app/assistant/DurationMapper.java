package app.assistant;

/**
 * Rewrites the changed flags a restart lambda hands back to its composable. Each parameter owns
 * three bits from bit 1 up (two state bits and a stability bit); a "different" state (0b10)
 * becomes "same" (0b01), while uncertain, same and static stay as they are. The first flags word
 * also gets bit 0 set, which forces the call to run.
 */
public abstract class DurationMapper {
    /** The low state bit of each parameter: bits 1, 4, 7 ... 28. */
    private static final int LOW_BITS = 0x12492492;
    /** The high state bit of each parameter: bits 2, 5, 8 ... 29. */
    private static final int HIGH_BITS = LOW_BITS << 1;
    /** Bit 0, the stability bits and the unused top bits: kept as they are. */
    private static final int KEPT_BITS = ~(LOW_BITS | HIGH_BITS);

    /** The flags with each "different" state turned to "same": 4 (param 0 different) gives 2. */
    public static int updateChangedFlags(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & KEPT_BITS) | low | (high >> 1) | ((low << 1) & high);
    }

    /** The first flags word: updated, with the force bit set. */
    public static int toDuration(int flags) {
        return updateChangedFlags(flags | 1);
    }

    public static int map(int flags) {
        return toDuration(flags);
    }

    public static int mapDuration(int flags) {
        return toDuration(flags);
    }

    public static int mapStyle(int flags) {
        return toDuration(flags);
    }

    public static int changedBits(int flags) {
        return toDuration(flags);
    }

    public static int changedFlags(int flags) {
        return toDuration(flags);
    }

    public static int updateFlags(int flags) {
        return toDuration(flags);
    }

    /** A further flags word (parameters 10 and up): updated, with no force bit. */
    public static int changedBitsAlt(int flags) {
        return updateChangedFlags(flags);
    }

    public static int changedFlagsHigh(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateHighFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int mapDurationFlagged(int flags) {
        return updateChangedFlags(flags);
    }
}
