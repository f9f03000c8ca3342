package app.assistant;

/**
 * The $changed words of compiled composables. Each parameter has a 3-bit field, the first at bit 1
 * (mask 6), the next at bit 4 (mask 48) and so on; bit 0 forces the body to run. In a field, 0
 * means unknown (the callee asks the composer), 1 "same", 2 "different" and 3 "static"; the top
 * bit marks a stable value. The changedX helpers ask the composer and return the field value for
 * one slot: "different" when the value changed, else "same".
 */
public final class ChangedFlags {
    private static final int LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0;
    private static final int HIGH_BITS = LOW_BITS << 1;
    private static final int FIELD_BITS = ~(LOW_BITS | HIGH_BITS);

    private ChangedFlags() {
    }

    /**
     * The flags a restart passes on: every "different" field becomes "same" (the values are those
     * of the last run), "same" and "static" stay, and bit 0 is set so that defaults computed then
     * are kept.
     */
    public static int changedFlags(int flags) {
        return updateChangedFlags(flags | 1);
    }

    /** As {@link #changedFlags(int)} for a second or later $changed word (no force bit). */
    public static int changedFlags1(int flags) {
        return updateChangedFlags(flags);
    }

    public static int mapChanged(int flags) {
        return updateChangedFlags(flags | 1);
    }

    public static int mapChanged1(int flags) {
        return updateChangedFlags(flags);
    }

    /** Turns "different" (2) into "same" (1) in every field and keeps the other bits. */
    public static int updateChangedFlags(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & FIELD_BITS) | low | (high >> 1) | ((low << 1) & high);
    }

    /** The field of parameter slot (0-based): "different" when changed, else "same". */
    public static int slotFlags(int slot, boolean changed) {
        return (changed ? 2 : 1) << (1 + 3 * slot);
    }

    public static int changedFlags0(Composer composer, Object value) {
        return slotFlags(0, composer.changed(value));
    }

    public static int changedFlags1(Composer composer, Object value) {
        return slotFlags(1, composer.changed(value));
    }

    public static int changedFlags2(Composer composer, Object value) {
        return slotFlags(2, composer.changed(value));
    }

    public static int changedFlags3(Composer composer, Object value) {
        return slotFlags(3, composer.changed(value));
    }

    public static int instanceFlags1(Composer composer, Object value) {
        return slotFlags(1, composer.changedInstance(value));
    }

    public static int instanceFlags3(Composer composer, Object value) {
        return slotFlags(3, composer.changedInstance(value));
    }

    public static int instanceFlags5(Composer composer, Object value) {
        return slotFlags(5, composer.changedInstance(value));
    }

    public static int changedFirst(Composer composer, Object value) {
        return slotFlags(0, composer.changed(value));
    }

    public static int changedSecond(Composer composer, Object value) {
        return slotFlags(1, composer.changed(value));
    }

    public static int changedFourth(Composer composer, Object value) {
        return slotFlags(3, composer.changed(value));
    }

    public static int changedSixth(Composer composer, Object value) {
        return slotFlags(5, composer.changed(value));
    }

    public static int changedRef(Composer composer, Object value) {
        return slotFlags(0, composer.changed(value));
    }

    public static int changedRefAlt(Composer composer, Object value) {
        return slotFlags(1, composer.changed(value));
    }

    public static int changedWide(Composer composer, Object value) {
        return slotFlags(1, composer.changed(value));
    }

    public static int changedRefPair(Composer composer, Object value) {
        return slotFlags(2, composer.changed(value));
    }

    public static int changedPair(Composer composer, Object value) {
        return slotFlags(2, composer.changed(value));
    }

    public static int changedRefQuad(Composer composer, Object value) {
        return slotFlags(3, composer.changed(value));
    }

    public static int changedHuge(Composer composer, Object value) {
        return slotFlags(5, composer.changed(value));
    }

    /** The field of the ninth parameter (mask 0x6000000) for a boolean. */
    public static int changedBooleanAt8(Composer composer, boolean value) {
        return slotFlags(8, composer.changed(value));
    }

    /** The field of the fifth parameter (mask 0x6000) from a changed result given as 1 or 0. */
    public static int flagAt4(int changed) {
        return slotFlags(4, changed != 0);
    }
}
