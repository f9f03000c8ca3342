/*
 * Mutable pair of a long time and a float value, compared field by field and printed under the
 * DataPointAtTime label.
 */
package app.assistant;

public final class TimedDataPoint {
    public long time;
    public float value;

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TimedDataPoint) {
                object = (TimedDataPoint)object;
                // Float.compare makes NaN values equal and tells 0.0 apart from -0.0.
                if (this.time != ((TimedDataPoint)object).time || Float.compare(this.value, ((TimedDataPoint)object).value) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows both mutable fields, so changing either one alters the hash of an
        // instance already in a hash set.
        return CommonHelpers.mixFloatHash(StringUtil.longHash(this.time), this.value);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = ValueHelpers.newStringBuilder();
        stringBuilder.append("DataPointAtTime(time=");
        stringBuilder.append(this.time);
        stringBuilder.append(", dataPoint=");
        return CommonUtils.appendFloatParen(stringBuilder, this.value);
    }
}
