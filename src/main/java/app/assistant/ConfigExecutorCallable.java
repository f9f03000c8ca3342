/*
 * Each call builds a new scheduled executor whose threads come from a DcThreadFactory named with
 * this prefix.
 */
package app.assistant;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ConfigExecutorCallable implements Callable {
  public final String threadNamePrefix;

  public ConfigExecutorCallable(String threadNamePrefix) {
    this.threadNamePrefix = threadNamePrefix;
  }

  @Override
  public final Object call() {
    DcThreadFactory threadFactory = new DcThreadFactory(this);
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(0, threadFactory);
    executor.setMaximumPoolSize(1);
    executor.setKeepAliveTime(60L, TimeUnit.SECONDS);
    // With zero core threads and core timeout allowed, an idle worker exits after 60 seconds, so
    // an unused executor keeps no thread alive.
    executor.allowCoreThreadTimeOut(true);
    return executor;
  }
}
