/*
 * An immutable value pairing a timestamp in milliseconds with an x and y offset. Equality compares
 * all three fields, and the hash mixes them.
 */
package app.assistant;

public final class TimedOffset extends BaseValue {
    public final long timeMillis;
    public final float offsetX;
    public final float offsetY;

    /**
     * The argument order (x, y, time) differs from the field order; callers must pass the
     * timestamp last.
     */
    public TimedOffset(float offsetX, float offsetY, long timeMillis) {
        super(0);
        this.timeMillis = timeMillis;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimedOffset)) return false;
        TimedOffset that = (TimedOffset) other;
        // The offsets are compared with Float.compare, which treats NaN as equal to itself and
        // 0.0f and -0.0f as different, unlike ==.
        return timeMillis == that.timeMillis
                && StringUtil.isZeroCompare(Float.compare(offsetX, that.offsetX))
                && StringUtil.isZeroCompare(Float.compare(offsetY, that.offsetY));
    }

    @Override
    public int hashCode() {
        // The timestamp is converted to a float before mixing, so very large values lose precision
        // in the hash. Equality still compares the exact long.
        int result = StringUtil.hashOfFloats(StringUtil.longToFloat(timeMillis), offsetX);
        return HashUtils.mixFloatHash(result, offsetY);
    }
}
