package app.assistant;

/** A float as geometry types print it: rounded to one decimal (Compose's toStringAsFixed(1)). */
public final class FloatFormat {
    private FloatFormat() {
    }

    /** 2.25 gives "2.3", 10 gives "10.0"; NaN and the infinities print as themselves. */
    public static String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.toString(value);
        }
        float shifted = value * 10.0F;
        int whole = (int) shifted;
        float rounded = Math.abs(shifted - whole) >= 0.5F
                ? (float) (shifted < 0 ? Math.floor(shifted) : Math.ceil(shifted))
                : (float) (shifted < 0 ? Math.ceil(shifted) : Math.floor(shifted));
        return Float.toString(rounded / 10.0F);
    }
}
