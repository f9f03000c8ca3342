/*
 * Runs onFrame on the next frame of the MonotonicFrameClock found in the continuation's context,
 * returning what withFrameNanos returns. The call fails with an illegal-state error when the
 * context has no such clock.
 */
package app.assistant;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class MonotonicFrameUtils {
    public static final Object withMonotonicFrame(Continuation $this$withMonotonicFrame, Function1 onFrame) {
        MonotonicFrameClock clock = (MonotonicFrameClock) $this$withMonotonicFrame.getContext().get(MonotonicFrameClock.Key);
        if (clock == null) {
            throw CommonUtils.illegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        }
        return clock.withFrameNanos(onFrame, $this$withMonotonicFrame);
    }
}
