package app.assistant;

/**
 * Constant scale of 0 under the same key as the unit elements. ZERO is the shared instance, and
 * without an equals override comparison is by identity.
 */
public final class ZeroScaleSingleton implements CoroutineElement {
    public static final ZeroScaleSingleton ZERO = new ZeroScaleSingleton(0);

    public ZeroScaleSingleton() {
        super();
    }

    @Override
    public final float getScale() {
        return 0.0f;
    }

    @Override
    public final Object fold(Object initial, BinaryAction operation) {
        return BinaryAction.apply(initial, this, operation);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return CoroutineHelpers.getOf(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return CoroutineElement.KEY;
    }

    @Override
    public final CoroutineContext2 minusKey(ContextKey key) {
        return CoroutineHelpers.minusKeyOf(this, key);
    }

    @Override
    public final CoroutineContext2 plus(CoroutineContext2 context) {
        return CoroutineHelpers.plusOf(this, context);
    }

    public ZeroScaleSingleton(int i) {}
}
