/*
 * Derives pool sizes from ValueHelpers.availableProcessors2 and holds a DefaultExecutor. For
 * example, four processors give a core size of 5 and a maximum of 9.
 */
package app.assistant;

import java.util.concurrent.Executor;

public final class TaskExecutorConfig {

  public static final TaskExecutorConfig INSTANCE = new TaskExecutorConfig();
  public static final int CORE_POOL_SIZE;
  public static final int MAX_POOL_SIZE;
  public final Executor executor;

  static {
    int availableProcessors = ValueHelpers.availableProcessors2();
    CORE_POOL_SIZE = availableProcessors + 1;
    MAX_POOL_SIZE = (availableProcessors * 2) + 1;
  }

  public TaskExecutorConfig() {
    this.executor = new DefaultExecutor(0);
  }
}
