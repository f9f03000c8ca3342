/*
 * Builds the shared executors once, through INSTANCE: a general pool, a single-thread scheduler
 * and a BoundedDepthExecutor that runs nested tasks inline until it falls back to the general
 * pool.
 */
package app.assistant;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

  public static final TaskExecutors INSTANCE = new TaskExecutors();
  public final Executor executor;
  public final ExecutorService executorService;
  public final ScheduledExecutorService scheduledExecutor;

  public TaskExecutors() {
    String property;

    ExecutorService executorService;
    property = System.getProperty("java.runtime.name");
    // Runtimes whose name contains "android" get a ThreadPoolExecutor sized by TaskExecutorConfig;
    // elsewhere, or when the property is missing, a cached thread pool is used.
    if (property != null && ValueHelpers.toLowerInvariant(property).contains("android")) {
      ExecutorService adapter = new ThreadPoolExecutor(
          TaskExecutorConfig.CORE_POOL_SIZE,
          TaskExecutorConfig.MAX_POOL_SIZE,
          1L,
          TimeUnit.SECONDS,
          new LinkedBlockingQueue());
      ((ThreadPoolExecutor) adapter).allowCoreThreadTimeOut(true);
      executorService = adapter;
    } else {
      executorService = Executors.newCachedThreadPool();
    }

    this.executorService = executorService;
    this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    this.executor = new BoundedDepthExecutor();
  }
}
