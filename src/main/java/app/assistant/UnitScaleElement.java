package app.assistant;

/**
 * Context element with a constant scale of 1. It shares CoroutineElement.KEY with the other scale
 * elements.
 */
public final class UnitScaleElement implements CoroutineElement {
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
}
