package app.assistant;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The process's shared background pool, used by the audio controllers. */
public final class ThreadPoolProvider {
    public static final ExecutorService executorService = Executors.newCachedThreadPool();
    public static final ThreadPoolProvider defaultProvider = new ThreadPoolProvider();

    private ThreadPoolProvider() {
    }
}
