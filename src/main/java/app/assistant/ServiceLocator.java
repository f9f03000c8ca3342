package app.assistant;

/**
 * A no-argument function that gives back the int it was made with (a resource id, or the default
 * of a composition local such as the image density or quality), boxed.
 */
public final class ServiceLocator extends FunctionBase implements FloatSupplier {
    public final int value;

    public ServiceLocator(int value) {
        super(0);
        this.value = value;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(value);
    }
}
