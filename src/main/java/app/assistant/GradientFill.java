package app.assistant;

/** An arc painted with the theme's progress gradient, turning as it animates. */
public final class GradientFill extends ForegroundFill {
    public static final GradientFill INSTANCE = new GradientFill();

    private GradientFill() {
    }
}
