package common;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the assistant service's voice-processing work in order on one thread (the handler's). Work
 * given before start() waits; start() hands it on in the order it came, and later work is handed
 * on at once. Work posted through the same handler by the work itself runs after it, in order.
 */
public final class EventRunnableQueue {
    public final Handler handler;
    public volatile boolean ready;
    private final List<Runnable> pending = new ArrayList<>();

    public EventRunnableQueue(Handler handler) {
        this.handler = handler;
    }

    public void runOrQueue(Runnable runnable) {
        synchronized (this) {
            if (!ready) {
                pending.add(runnable);
                return;
            }
        }
        handler.post(runnable);
    }

    /** Posts the waiting work under the lock, so work given meanwhile cannot be posted before it. */
    public void start() {
        synchronized (this) {
            ready = true;
            for (Runnable runnable : pending) {
                handler.post(runnable);
            }
            pending.clear();
        }
    }
}
