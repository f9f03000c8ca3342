package app.assistant;

/**
 * The composed factory (modifier, composer, changed) that dims a disabled control: a layer drawn
 * at {@link #DISABLED_ALPHA}; an enabled control gets no layer.
 */
public final class ClickableEnabledLambda extends FunctionBase implements TernaryFunction {
    /** The alpha a disabled control is drawn with. */
    public static final float DISABLED_ALPHA = 0.38f;

    public final boolean enabled;

    public ClickableEnabledLambda(boolean enabled) {
        super(3);
        this.enabled = enabled;
    }

    @Override
    public Object combine3(Object modifier, Object composer, Object changed) {
        if (enabled) {
            return Modifier2.Companion;
        }
        long black = Colors.of(0xFF000000);
        return new AlphaElement(null, DISABLED_ALPHA, PackedOffset.pack(0.5f, 0.5f), black, black);
    }
}
