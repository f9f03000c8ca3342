package app.assistant;

public final class LazyFactory {
    public final FloatSupplier factory;

    /**
     * Stores the supplier as given, with no null check.
     */
    public LazyFactory(FloatSupplier factoryArg) {
        factory = factoryArg;
    }
}
