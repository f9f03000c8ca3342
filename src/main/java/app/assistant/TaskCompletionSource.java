/*
 * Owns one fresh, incomplete Task for producer code to complete. setError records an exception,
 * wakes waiters and runs continuations, and throws if the task has already finished.
 */
package app.assistant;

public final class TaskCompletionSource {

  public final Task task = new Task();

  public final void setError(Exception error) {
    Task taskProxy = this.task;
    synchronized (taskProxy.lock) {
      boolean transitioned;
      if (taskProxy.completed) {
        transitioned = false;
      } else {
        taskProxy.completed = true;
        taskProxy.error = error;
        taskProxy.lock.notifyAll();
        Task.runContinuations(taskProxy);
        transitioned = true;
      }
      if (!transitioned) {
        throw ValueHelpers.illegalStateWith("Cannot set the error on a completed task.");
      }
    }
  }
}
