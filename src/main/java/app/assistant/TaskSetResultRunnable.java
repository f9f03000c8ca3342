/*
 * Runs a continuation against the task that triggered it, then completes the source's task with
 * the outcome: the return value becomes the result, a CancellationException becomes cancellation,
 * and any other Exception becomes the error.
 */
package app.assistant;

import java.util.concurrent.CancellationException;

public final class TaskSetResultRunnable implements Runnable {
  public static final String __redex_internal_original_name = "Task$14";
  public final TaskCompletionSource source;
  public final Continuation3 continuation;
  public final Task task;

  public TaskSetResultRunnable(
      Continuation3 continuation, Task task, TaskCompletionSource completionSource) {
    this.source = completionSource;
    this.continuation = continuation;
    this.task = task;
  }

  @Override
  public final void run() {
    try {
      // Runs on whatever executor TaskContinuation chose, and may block or throw there.
      Object result = this.continuation.continueWith(this.task);
      TaskCompletionSource completionSource = this.source;
      Task t = completionSource.task;
      // Completion happens under the target task's lock and runs that task's continuations before
      // returning, so a chain carries on in this same thread.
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
      // A cancelled continuation cancels the result task; if that task already completed, this
      // throws instead.
      if (!this.source.task.trySetCancelled()) {
        throw ValueHelpers.illegalStateWith("Cannot cancel a completed task.");
      }
    } catch (Exception e) {
      this.source.setError(e);
    }
  }
}
