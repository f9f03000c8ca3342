/*
 * Runs each command on the executor held by lazyTarget, which is built from SerialExecutorFactory.
 * Class initialization also creates a single-thread scheduled executor whose threads come from a
 * DaemonThreadFactory named after this class.
 */
package app.assistant;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScheduledSerialExecutor implements TaskExecutor2 {
  /**
   * Built through the int constructor, whose argument is unused.
   */
  public static final ScheduledSerialExecutor INSTANCE = new ScheduledSerialExecutor(0);

  public static final Lazy2 lazyTarget =
      Preconditions2.lazy(SerialExecutorFactory.INSTANCE);

  public static final ScheduledExecutorService scheduler;

  static {
    ScheduledExecutorService service =
        Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory("ScheduledSerialExecutor", new AtomicInteger()));
    Preconditions2.checkNotNull(service);
    scheduler = service;
  }

  public ScheduledSerialExecutor() {}

  @Override
  public void execute(Runnable command) {
    Preconditions2.checkFlags(command, 0);
    ((Executor) lazyTarget.getValue()).execute(command);
  }

  public ScheduledSerialExecutor(int ignored) {}
}
