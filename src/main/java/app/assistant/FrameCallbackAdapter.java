package app.assistant;

import android.view.Choreographer;

/**
 * A Choreographer frame callback for its target; kind 2 is a FrameClock's: the frame's time is
 * recorded on the clock, the clock is no longer registered (a posted frame callback runs once),
 * and the clock's listener, if any, is told.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Object target;
    public final int kind;

    public FrameCallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (kind == 2) {
            FrameClock clock = (FrameClock) target;
            clock.lastFrameTimeNanos = frameTimeNanos;
            clock.isRegistered = false;
            FrameListener listener = clock.frameListener;
            if (listener != null) {
                listener.onFrame(frameTimeNanos);
            }
        }
    }
}
