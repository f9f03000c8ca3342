package app.assistant;

/**
 * Rewrites the changed flags a restart lambda hands back to its composable (see ChangedFlags):
 * each parameter's "different" state becomes "same", and the first flags word also gets bit 0
 * set, which forces the call to run.
 */
public abstract class DurationMapper {
    /** The flags with each "different" state turned to "same": 4 (param 0 different) gives 2. */
    public static int updateChangedFlags(int flags) {
        return ChangedFlags.updateChangedFlags(flags);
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
