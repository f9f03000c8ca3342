package app.assistant;

/**
 * The composed part of Modifier.clickable that follows the click element (focus and key events):
 * it adds nothing the host view draws or runs, so it makes the modifier it is given.
 */
public final class ClickableEventNode extends FunctionBase implements TernaryFunction {
    public final boolean enabled;

    public ClickableEventNode(boolean enabled) {
        super(3);
        this.enabled = enabled;
    }

    @Override
    public Object combine3(Object modifier, Object composer, Object changed) {
        return modifier;
    }
}
