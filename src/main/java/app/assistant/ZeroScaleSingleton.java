/*
 * Shared motion duration element with a factor of zero. Like the other scale elements, it lets the
 * MotionDurationScale defaults handle lookup, removal and combination.
 */
package app.assistant;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ZeroScaleSingleton implements MotionDurationScale {
    /**
     * Shared instance created through the int constructor, whose argument is ignored.
     */
    public static final ZeroScaleSingleton ZERO = new ZeroScaleSingleton(0);

    public ZeroScaleSingleton() {
        super();
    }

    @Override
    public final float getScaleFactor() {
        // A factor of 0 makes animations that read this scale finish at once instead of running
        // over time.
        return 0.0f;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // Sharing MotionDurationScale.Key means adding this element to a context replaces any
        // other scale element there.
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

    public ZeroScaleSingleton(int i) {}
}
