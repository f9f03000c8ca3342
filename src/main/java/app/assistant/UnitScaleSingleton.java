/*
 * Shared fixed-factor motion duration element that leaves animation timing unscaled. Like the
 * other scale elements, it lets the MotionDurationScale defaults handle lookup, removal and
 * combination.
 */
package app.assistant;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class UnitScaleSingleton implements MotionDurationScale {
    /**
     * Shared instance created through the int constructor, whose argument is ignored.
     */
    public static final UnitScaleSingleton DEFAULT = new UnitScaleSingleton(0);

    public UnitScaleSingleton() {
        super();
    }

    @Override
    public final float getScaleFactor() {
        // A factor of 1 leaves animation durations that read this scale as they are.
        return 1f;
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
        // Sharing MotionDurationScale.Key means a context holds at most one scale element, so
        // adding this one replaces any other.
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

    public UnitScaleSingleton(int i) {}
}
