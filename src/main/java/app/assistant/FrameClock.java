/*
 * Holds Choreographer frame state: the choreographer, a FrameCallbackAdapter given this clock and
 * 2, a listener, a registration flag and the last frame time in nanoseconds. The no-argument
 * constructor leaves every field null, false or 0.
 */
package app.assistant;

import android.view.Choreographer;

public final class FrameClock {
    public Choreographer choreographer;
    public Choreographer.FrameCallback frameCallback;
    public FrameListener frameListener;
    public boolean isRegistered;
    public long lastFrameTimeNanos;

    public FrameClock() {
    }

    public FrameClock(Choreographer choreographer) {
        this.choreographer = choreographer;
        this.frameCallback = new FrameCallbackAdapter(this, 2);
    }
}
