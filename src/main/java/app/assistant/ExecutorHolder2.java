/*
 * Creates one AndroidAsyncExecutorFactory when the class is initialised and keeps it in a static
 * field for the rest of the process.
 */
package app.assistant;

import com.facebook.common.jniexecutors.AndroidAsyncExecutorFactory;

import java.util.concurrent.Executors;

public abstract class ExecutorHolder2 {
    public static final AndroidAsyncExecutorFactory asyncExecutorFactory;

    static {
        AndroidAsyncExecutorFactory androidAsyncExecutorFactory;
        // Reading this field makes sure the factory class is initialised first.
        AndroidAsyncExecutorFactory initMarker = AndroidAsyncExecutorFactory.$redex_init_class;
        // The executor handed to the factory has a single thread, so work run on that executor
        // runs one task at a time.
        androidAsyncExecutorFactory = new AndroidAsyncExecutorFactory(Executors.newSingleThreadScheduledExecutor());
        asyncExecutorFactory = androidAsyncExecutorFactory;
    }
}
