package app;

/**
 * The attributes a gradient drawable reads from its XML, in ascending id order: 0 start colour,
 * 1 end colour, 2 angle, 3 corner radius.
 */
public final class GradientStyleable {
    public static final int[] ATTRS = {
        android.R.attr.startColor,
        android.R.attr.endColor,
        android.R.attr.angle,
        android.R.attr.radius,
    };

    private GradientStyleable() {
    }
}
