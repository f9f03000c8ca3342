/*
 * Fixed-factor motion duration element. fold hands only this element to the operation, and get,
 * minusKey and plus defer to the default implementations of MotionDurationScale.
 */
package app.assistant;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context element with a constant scale of 1. It shares MotionDurationScale.Key with the other scale
 * elements.
 */
public final class UnitScaleElement implements MotionDurationScale {
    @Override
    public final float getScaleFactor() {
        return 1f;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // The operation runs once, with the initial value and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // Adding this element to a context drops whatever scale element that context held before,
        // since both map to this key.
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
