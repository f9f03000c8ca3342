package app.assistant;

import java.util.concurrent.ExecutorService;

/**
 * Each holder takes the static executor from ThreadPoolProvider rather than creating its own.
 */
public final class ExecutorHolder {
    public ExecutorService executor;

    public ExecutorHolder() {
        // Reading the provider makes its initialization run before the shared executor is taken.
        ThreadPoolProvider provider = ExecutorProvider.defaultExecutor;
        executor = ThreadPoolProvider.executorService;
    }
}
