/*
 * Shared supplier whose invoke always returns null; ThreadConstants uses it as the default
 * initializer.
 */
package app.assistant;

public final class NullProvider extends FunctionBase implements FloatSupplier {
    public static final NullProvider INSTANCE = new NullProvider();

    public NullProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
