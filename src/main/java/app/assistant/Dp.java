/*
 * Wraps a length in density-independent pixels in a float, with NaN standing for an unspecified
 * value. Comparison treats NaN as equal to anything, while equals uses Float.compare, so two NaN
 * values are equal and 0.0 differs from -0.0.
 */
package app.assistant;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float f) {
        this.value = f;
    }

    public static int compare(float a, float b) {
        // Returning 0 for NaN keeps unspecified values from ordering before or after any other
        // value.
        return (Float.isNaN(a) || Float.isNaN(b)) ? 0 : Float.compare(a, b);
    }

    public static String toDpString(float f) {
        return Float.isNaN(f) ? "Dp.Unspecified" : StringUtil.concatWithBuilder(".dp", ValueHelpers.newStringBuilder().append(f));
    }

    public static void appendDp(StringBuilder sb, float f) {
        sb.append((Object) toDpString(f));
    }

    public final int compareTo(Object other) {
        return compare(this.value, ((Dp) other).value);
    }

    public final boolean equals(Object other) {
        return (other instanceof Dp) && Float.compare(this.value, ((Dp) other).value) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    public final String toString() {
        return toDpString(this.value);
    }
}
