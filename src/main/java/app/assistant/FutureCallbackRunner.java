package app.assistant;

import java.util.ArrayList;
import java.util.List;

/**
 * The callbacks an aggregate future runs once its inputs are done; FutureCleanupTask runs them.
 * Each callback runs once: runCallbacks takes the pending ones before running them.
 */
public final class FutureCallbackRunner {
    /** The callbacks not run yet; guarded by the runner. */
    public final List<Runnable> callbacks = new ArrayList<>();

    public static void runCallbacks(FutureCallbackRunner runner) {
        List<Runnable> pending;
        synchronized (runner) {
            pending = new ArrayList<>(runner.callbacks);
            runner.callbacks.clear();
        }
        for (Runnable callback : pending) {
            callback.run();
        }
    }
}
