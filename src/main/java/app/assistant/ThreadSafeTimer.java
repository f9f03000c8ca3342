package app.assistant;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A Lazy scheduled executor with one worker thread, made on the first get() (safe when several
 * threads ask at once); kind names its user.
 */
public final class ThreadSafeTimer implements Lazy {
    public final int kind;
    private volatile ScheduledExecutorService executor;

    public ThreadSafeTimer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        ScheduledExecutorService result = executor;
        if (result == null) {
            synchronized (this) {
                result = executor;
                if (result == null) {
                    result = Executors.newSingleThreadScheduledExecutor();
                    executor = result;
                }
            }
        }
        return result;
    }
}
