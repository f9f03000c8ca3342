package app.assistant;

/**
 * Constant scale of 1, like UnitScaleElement. DEFAULT is the shared instance, but the public
 * constructors allow more, and equality is by identity.
 */
public final class UnitScaleSingleton implements CoroutineElement {
    public static final UnitScaleSingleton DEFAULT = new UnitScaleSingleton(0);

    public UnitScaleSingleton() {
        super();
    }

    @Override
    public final float getScale() {
        return 1f;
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

    public UnitScaleSingleton(int i) {}
}
