package app.assistant;

import android.os.Handler;
import android.os.Looper;

/**
 * Checks every delayMillis, on its own handler thread, whether the observed looper is stuck on one
 * message; a stuck main thread has its stack sampled.
 */
public final class DelayedCheckScheduler {
    /** How long between two checks, and how long one message may run before it counts as stuck. */
    public final long delayMillis;
    public final Handler handler;
    public final Runnable checkRunnable;

    public DelayedCheckScheduler(MessageQueueObserver observer, long delayMillis) {
        this.delayMillis = delayMillis;
        android.os.HandlerThread thread = new android.os.HandlerThread("MessageQueueDoctor");
        thread.start();
        Looper looper = thread.getLooper();
        this.handler = new Handler(looper);
        this.checkRunnable = new Runnable() {
            @Override
            public void run() {
                observer.checkStuck(DelayedCheckScheduler.this.delayMillis);
                handler.postDelayed(this, DelayedCheckScheduler.this.delayMillis);
            }
        };
    }
}
