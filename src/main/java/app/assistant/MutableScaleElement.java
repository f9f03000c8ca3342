/*
 * Motion duration scale element whose factor is read from snapshot float state that starts at 1.
 * Writing scaleState changes the factor seen by later reads. Because it registers under
 * MotionDurationScale.Key, adding it to a context replaces any element already held under that
 * key.
 */
package app.assistant;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

public final class MutableScaleElement implements MotionDurationScale {
    /**
     * Snapshot state, so writes follow snapshot rules and reads from snapshot-aware code are
     * tracked.
     */
    public final MutableFloatState scaleState = new ParcelableSnapshotMutableFloatState(1.0F);

    @Override
    public final float getScaleFactor() {
        return this.scaleState.getFloatValue();
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // fold applies the operation once, to this single element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return MotionDurationScale.Key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return MotionDurationScale.DefaultImpls.plus(this, context);
    }
}
