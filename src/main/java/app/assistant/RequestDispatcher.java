package app.assistant;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the enqueued calls of a client in the background, each on a worker thread of its own
 * (daemon threads, idle ones end after 60 seconds).
 */
public final class RequestDispatcher {
    private ExecutorService executorService;
    private final AtomicInteger running = new AtomicInteger();

    public synchronized ExecutorService executorService() {
        if (executorService == null) {
            AtomicInteger count = new AtomicInteger();
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), runnable -> {
                        Thread thread = new Thread(runnable, "HttpClient Dispatcher " + count.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    });
        }
        return executorService;
    }

    /** Runs the call's work in the background. */
    public void enqueue(Runnable call) {
        running.incrementAndGet();
        executorService().execute(() -> {
            try {
                call.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    /** How many enqueued calls are running now. */
    public int runningCallsCount() {
        return running.get();
    }
}
