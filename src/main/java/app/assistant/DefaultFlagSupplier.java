package app.assistant;

/** Supplies the value it was made with: the starting value of a lazily read flag. */
public final class DefaultFlagSupplier extends FunctionBase implements FloatSupplier {
    public final Object value;

    public DefaultFlagSupplier(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
