package app.assistant;

/**
 * The composed factory (modifier, composer, changed) that makes an enabled clickable focusable
 * when the device is not in touch mode (Compose's focusableInNonTouchMode); its focus changes
 * go to interactionSource. A disabled clickable cannot take focus.
 */
public final class ClickableSemantics extends FunctionBase implements TernaryFunction {
    public final InteractionSource interactionSource;
    public final boolean enabled;

    public ClickableSemantics(InteractionSource interactionSource, boolean enabled) {
        super(3);
        this.interactionSource = interactionSource;
        this.enabled = enabled;
    }

    @Override
    public Object combine3(Object modifier, Object composer, Object changed) {
        return enabled ? new FocusableElement(interactionSource) : Modifier2.Companion;
    }

    /** A focus target reporting to interactionSource; equal for the same source. */
    public static final class FocusableElement extends ModifierFactory {
        public final InteractionSource interactionSource;

        public FocusableElement(InteractionSource interactionSource) {
            this.interactionSource = interactionSource;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FocusableElement && ((FocusableElement) other).interactionSource == interactionSource;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(interactionSource);
        }
    }
}
