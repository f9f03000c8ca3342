package app.assistant;

import java.util.concurrent.ScheduledExecutorService;

/** A scheduled executor service whose submitted tasks are listenable futures. */
public interface ListeningScheduler extends TaskExecutor, ScheduledExecutorService {
}
