/*
 * Tracks how deeply execute calls nest on each thread, keeping the count in a ThreadLocal so each
 * thread has its own depth.
 */
package app.assistant;

import java.util.concurrent.Executor;

/** Runs tasks inline up to a nesting depth of 15, then hands them to the shared pool. */
public final class BoundedDepthExecutor implements Executor {

  public ThreadLocal depth = new ThreadLocal();

  private void decrementDepth() {
    Integer currentDepth = (Integer) this.depth.get();
    // A missing entry counts as CommonHelpers.zero(). Removing the entry once the depth returns to
    // zero leaves no value behind on the thread.
    int newDepth = (currentDepth == null ? CommonHelpers.zero() : currentDepth) - 1;
    if (newDepth == 0) {
      this.depth.remove();
    } else {
      this.depth.set(newDepth);
    }
  }

  @Override
  public final void execute(Runnable runnable) {
    Integer currentDepth = (Integer) this.depth.get();
    int newDepth = (currentDepth == null ? CommonHelpers.zero() : currentDepth) + 1;
    this.depth.set(newDepth);

    try {
      if (newDepth <= 15) {
        runnable.run();
      } else {
        TaskExecutors.INSTANCE.executorService.execute(runnable);
      }
    } finally {
      // Runs in finally so the depth drops again even when the task throws. For example, a call
      // entering at depth 16 hands the task to the pool, then steps the count back to 15.
      decrementDepth();
    }
  }
}
