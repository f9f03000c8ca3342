/*
 * Runs a Callable and completes the source's task with the outcome: the return value becomes the
 * result, a CancellationException becomes cancellation, and any other Exception becomes the error.
 */
package app.assistant;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class TaskCallRunnable implements Runnable {
  public static final String __redex_internal_original_name = "Task$4";
  public final TaskCompletionSource source;
  public final Callable callable;

  public TaskCallRunnable(TaskCompletionSource completionSource, Callable callable) {
    this.source = completionSource;
    this.callable = callable;
  }

  @Override
  public final void run() {
    try {
      TaskCompletionSource completionSource = this.source;
      Object result = this.callable.call();
      Task t = completionSource.task;
      // Completion happens inline under the task lock, and the task's continuations run before run
      // returns.
      synchronized (t.lock) {
        boolean completed = t.completed;
        if (!completed) {
          t.completed = true;
          t.result = result;
          t.lock.notifyAll();
          Task.runContinuations(t);
          return;
        } else {
          throw ValueHelpers.illegalStateWith("Cannot set the result of a completed task.");
        }
      }
    } catch (CancellationException e) {
      // Cancellation from the callable cancels the task; if the task was already completed, this
      // throws instead.
      if (!this.source.task.trySetCancelled()) {
        throw ValueHelpers.illegalStateWith("Cannot cancel a completed task.");
      }
    } catch (Exception e) {
      this.source.setError(e);
    }
  }
}
