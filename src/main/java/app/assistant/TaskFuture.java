package app.assistant;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * A task that an executor runs once and whose result callers read when it is done. get() waits
 * without checked exceptions: a failure of the task comes out unchecked, its cause kept.
 */
public class TaskFuture extends FutureTask<Object> {
    public TaskFuture(Callable callable) {
        super(callable);
    }

    /** Waits for the result; the task's own exception is rethrown as is when unchecked. */
    @Override
    public Object get() {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return super.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (CancellationException e) {
            throw e;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
