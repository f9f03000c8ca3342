/*
 * Shared singleton function whose no-argument invoke builds a new InstancePool, constructed with
 * 12, on every call.
 */
package app.assistant;

public final class BufferFactory extends FunctionBase implements FloatSupplier {
    public static final BufferFactory INSTANCE = new BufferFactory();

    public BufferFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new InstancePool(12);
    }
}
