package app.assistant;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The body of a ListenableTask: runs the callable of an InterruptibleCallableTask once, on one
 * thread, and completes the owning task with its result or failure. Holds the running thread so
 * that a cancel can interrupt it.
 */
public abstract class InterruptibleTaskBase extends AtomicReference<Object> implements Runnable {
    private static final Object DONE = new Object();

    @Override
    public final void run() {
        InterruptibleCallableTask self = (InterruptibleCallableTask) this;
        Thread current = Thread.currentThread();
        // A second run, or a run on another thread while one is going, does nothing.
        if (!compareAndSet(null, current)) {
            return;
        }
        boolean run = !self.outer.isDone();
        Object result = null;
        Throwable failure = null;
        try {
            if (run) {
                result = self.callable.call();
            }
        } catch (Throwable t) {
            failure = t;
        } finally {
            set(DONE);
        }
        if (run) {
            if (failure == null) {
                self.outer.complete(result);
            } else {
                self.outer.fail(failure);
            }
        }
    }

    /** Interrupts the thread that is running the callable, if one is. */
    public final void interruptTask() {
        Object runner = get();
        if (runner instanceof Thread) {
            ((Thread) runner).interrupt();
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(((InterruptibleCallableTask) this).callable);
    }
}
