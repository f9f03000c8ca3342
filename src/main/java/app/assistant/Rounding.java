package app.assistant;

/** Rounding of floats to ints (Kotlin's roundToInt). */
public final class Rounding {
    private Rounding() {
    }

    /** value rounded to the nearest int, halves up; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
