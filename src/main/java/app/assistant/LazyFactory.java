package app.assistant;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyFactory {
    public final FloatSupplier factory;

    /**
     * Stores the supplier as given, with no null check.
     */
    public LazyFactory(FloatSupplier factoryArg) {
        factory = factoryArg;
    }

    /** Kotlin's lazy: a value that initializer makes on first use, with the given thread safety. */
    public static Lazy2 lazy(LazyThreadSafetyMode mode, FloatSupplier initializer) {
        return Lazy2.of(LazyKt.lazy(mode, initializer::invoke));
    }

    /** The same as {@link #lazy}. */
    public static Lazy2 create(LazyThreadSafetyMode mode, FloatSupplier initializer) {
        return lazy(mode, initializer);
    }
}
