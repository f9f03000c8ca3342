package app.assistant;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.RunnableFuture;

/**
 * A listenable future that is also its own task: run() runs the body in task once, and the body
 * completes this future with the callable's result or failure.
 */
public final class ListenableTask extends AbstractFuture implements RunnableFuture {
    public volatile InterruptibleTaskBase task;

    /** The int argument is ignored; task is set right after construction. */
    public ListenableTask(int unused) {
    }

    @Override
    public void run() {
        InterruptibleTaskBase body = this.task;
        if (body != null) {
            body.run();
        }
    }

    /** Completes this future with the body's result. */
    public boolean complete(Object result) {
        return set(result);
    }

    /** Completes this future with the body's failure. */
    public boolean fail(Throwable failure) {
        return setException(failure);
    }

    @Override
    protected void afterDone() {
        super.afterDone();
        InterruptibleTaskBase body = this.task;
        // A cancel(true) interrupts the thread that is running the body.
        if (wasInterrupted() && body != null) {
            body.interruptTask();
        }
        this.task = null;
    }

    @Override
    protected String pendingToString() {
        InterruptibleTaskBase body = this.task;
        if (body != null) {
            return "task=[" + body + "]";
        }
        return super.pendingToString();
    }
}
