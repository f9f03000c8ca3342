/*
 * Shared zero-argument factory whose invoke returns the same ContentSlot.DEFAULT instance on every
 * call.
 */
package app.assistant;

public final class DefaultContent extends FunctionBase implements ComposeNodeFactory {
    public static final DefaultContent INSTANCE = new DefaultContent();

    public DefaultContent() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ContentSlot.DEFAULT;
    }
}
