package app.assistant;

/**
 * A value passed down the composition without parameters. The default comes from the factory
 * given at construction (a no-argument function, called at the first read without a provider; an
 * object that is not a function is the default itself). Read it with
 * {@link Composer#consume(CompositionLocal)}; provide it with {@link #provides(Object)}.
 */
public class CompositionLocal {
    private final Object defaultFactory;
    private Object defaultValue;
    private boolean defaultComputed;

    public CompositionLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public synchronized Object getDefaultValue() {
        if (!defaultComputed) {
            defaultValue = ComposeCalls.isFunction(defaultFactory, 0)
                    ? ComposeCalls.invoke(defaultFactory) : defaultFactory;
            defaultComputed = true;
        }
        return defaultValue;
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }

    /** The value in force at the composer's position. */
    public Object getCurrent(Composer composer) {
        return composer.consume(this);
    }
}
