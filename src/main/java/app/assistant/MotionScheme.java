package app.assistant;

/** The motion a theme gives its popups: defaultSpec when a popup names none. */
public final class MotionScheme {
    public static final MotionScheme Default = new MotionScheme(MotionSpec.Default);
    public final MotionSpec defaultSpec;

    public MotionScheme(MotionSpec defaultSpec) {
        this.defaultSpec = defaultSpec;
    }
}
