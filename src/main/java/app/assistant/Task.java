/*
 * One-shot outcome holder. The first of trySetResult, trySetCancelled or
 * TaskCompletionSource.setError marks the task completed, stores the outcome, wakes threads
 * waiting on lock and runs the queued continuations. Later attempts through trySetResult or
 * trySetCancelled return false. All of this state is guarded by lock. Static fields expose the
 * shared executors and several tasks that are already completed.
 */
package app.assistant;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Task {

  public static final ExecutorService EXECUTOR_SERVICE;
  public static final Executor BACKGROUND_EXECUTOR;
  public static final Executor BOUNDED_EXECUTOR;
  public static Task FALSE_RESULT;
  public static Task NULL_RESULT;
  public static Task TRUE_RESULT;
  public static Task TRUE_FREEZE;
  public boolean cancelled;
  public boolean completed;
  public List continuations = ValueHelpers.newArrayList();
  public Exception error;
  public final Object lock = ObjectFactories.newObject();
  public Object result;

  static {
    TaskExecutors taskExecutors = TaskExecutors.INSTANCE;
    EXECUTOR_SERVICE = taskExecutors.executorService;
    BOUNDED_EXECUTOR = taskExecutors.executor;
    BACKGROUND_EXECUTOR = TaskExecutorConfig.INSTANCE.executor;
    // NULL_RESULT holds null and TRUE_RESULT holds Boolean.TRUE. TRUE_FREEZE goes through the
    // boolean constructor, so it is completed as cancelled.
    NULL_RESULT = new Task(null);
    TRUE_RESULT = new Task(Boolean.TRUE);
    FALSE_RESULT = new Task(MiscUtils.getFalse());
    TRUE_FREEZE = new Task(true);
  }

  // Completes the task as cancelled when the flag is set, otherwise with a null result.
  public Task(boolean cancelled) {
    if (cancelled) {
      trySetCancelled();
    } else {
      trySetResult(null);
    }
  }

  /**
   * Leaves the task incomplete; TaskCompletionSource uses this constructor and completes the task
   * later.
   */
  public Task() {}

  public Task(Object result) {
    trySetResult(result);
  }

  public static void runContinuations(final Task task) {
    // Every caller shown already holds lock, so continuations run under the task's monitor. A
    // checked exception is rethrown wrapped, and any throw skips the remaining continuations and
    // leaves the list in place.
    synchronized (task.lock) {
      for (Continuation3 continuation : (List<Continuation3>) task.continuations) {
        try {
          continuation.continueWith(task);
        } catch (RuntimeException e) {
          throw e;
        } catch (Exception e) {
          throw ObjectFactories.runtimeErrorFrom(e);
        }
      }
      task.continuations = null;
    }
  }

  public final boolean isFaulted() {
    boolean hasError;
    synchronized (this.lock) {
      hasError = StringUtil.isNotNull(this.error);
    }
    return hasError;
  }

  public final boolean trySetCancelled() {
    synchronized (this.lock) {
      // Only the first completion wins. For example, after trySetResult(x), trySetCancelled
      // returns false and the result stays x.
      if (this.completed) {
        return false;
      } else {
        this.completed = true;
        this.cancelled = true;
        // Threads waiting on lock are woken before the continuations run.
        this.lock.notifyAll();
        runContinuations(this);
        return true;
      }
    }
  }

  public final boolean trySetResult(Object result) {
    synchronized (this.lock) {
      if (this.completed) {
        return false;
      } else {
        this.completed = true;
        this.result = result;
        this.lock.notifyAll();
        runContinuations(this);
        return true;
      }
    }
  }
}
