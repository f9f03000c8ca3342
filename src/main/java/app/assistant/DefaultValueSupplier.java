/*
 * Supplies a default value: each invoke() call returns Preconditions3.createDefault(), and
 * INSTANCE offers one shared copy.
 */
package app.assistant;

public final class DefaultValueSupplier extends FunctionBase
        implements FloatSupplier {
    public static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier();

    public DefaultValueSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Preconditions3.createDefault();
    }
}
