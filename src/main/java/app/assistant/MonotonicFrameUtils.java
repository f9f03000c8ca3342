package app.assistant;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class MonotonicFrameUtils {
    /**
     * Needs a FrameClock in the coroutine context. Without one it throws at once instead of
     * waiting for a frame.
     */
    public static final Object withMonotonicFrame(Continuation $this$withMonotonicFrame, Function1 onFrame) {
        FrameClock clock = (FrameClock) $this$withMonotonicFrame.getContext().get(FrameClock.KEY);
        if (clock == null) {
            throw CommonUtils.illegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        }
        return clock.withFrame($this$withMonotonicFrame, onFrame);
    }
}
