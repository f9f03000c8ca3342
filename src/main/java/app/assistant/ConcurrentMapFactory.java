/*
 * Shared factory whose invoke builds a new ConcurrentHashMap with initial capacity 2 on every
 * call. ThreadLocalCache passes INSTANCE to Preconditions2.lazyOf to create its per-thread map.
 */
package app.assistant;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapFactory extends FunctionBase implements FloatSupplier {
    public static final ConcurrentMapFactory INSTANCE;

    static {
        ConcurrentMapFactory concurrentMapFactory = new ConcurrentMapFactory();
        INSTANCE = concurrentMapFactory;
    }

    public ConcurrentMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap(2);
    }
}
