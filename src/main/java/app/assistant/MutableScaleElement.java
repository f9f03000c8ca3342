package app.assistant;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

/**
 * Scale is backed by a snapshot float state starting at 1.0, so snapshot readers see updates. Each
 * instance owns its own state.
 */
public final class MutableScaleElement implements CoroutineElement {
    public final FloatStateValue scaleState = new ParcelableSnapshotMutableFloatState(1.0F);

    @Override
    public final float getScale() {
        return this.scaleState.getFloatValue();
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
