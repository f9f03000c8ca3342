package app.assistant;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread. */
public final class MainThreadExecutor {
    private static volatile MainThreadExecutor instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (MainThreadExecutor.class) {
                if (instance == null) {
                    instance = new MainThreadExecutor();
                }
            }
        }
        return instance;
    }

    /** Queues task to run on the main thread. */
    public void post(Runnable task) {
        handler.post(task);
    }
}
