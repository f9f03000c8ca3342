package app.assistant;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs the device-config client's workers on its executor, each after a delay. */
public final class TaskScheduler {
  public final ScheduledExecutorService executor;
  /** The client's storage cache writer. */
  public final StorageCacheWriter cacheWriter;

  public TaskScheduler(ScheduledExecutorService executor, StorageCacheWriter cacheWriter) {
    this.executor = executor;
    this.cacheWriter = cacheWriter;
  }

  public void schedule(AsyncWorker worker, long delayMs) {
    executor.schedule(worker, delayMs, TimeUnit.MILLISECONDS);
  }
}
