/*
 * Continuation that, when the watched task completes, schedules the wrapped continuation on the
 * stored executor through a TaskSetResultRunnable. That runnable later completes the source's task
 * with the continuation's outcome.
 */
package app.assistant;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskContinuation implements Continuation3 {
  public final Task task;
  public final TaskCompletionSource source;
  public final Continuation3 continuation;
  public final Executor executor;

  public TaskContinuation(
      Continuation3 continuation,
      Task task,
      TaskCompletionSource completionSource,
      Executor executor) {
    this.task = task;
    this.source = completionSource;
    this.continuation = continuation;
    this.executor = executor;
  }

  @Override
  public final Object continueWith(final Task task) {
    TaskCompletionSource completionSource = this.source;
    Continuation3 continuation = this.continuation;
    Executor executor = this.executor;
    ExecutorService service = Task.EXECUTOR_SERVICE;
    try {
      // Uses the task passed in, not the stored task field. If the executor throws, the source
      // task fails with a TaskExecutionException instead.
      executor.execute(new TaskSetResultRunnable(continuation, task, completionSource));
    } catch (Exception e) {
      completionSource.setError(new TaskExecutionException(
          "An exception was thrown by an Executor", e));
    }
    // The return value is always null; the real result goes to the source task.
    return null;
  }
}
