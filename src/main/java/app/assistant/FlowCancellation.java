package app.assistant;

import java.util.concurrent.CancellationException;

/**
 * Cancels the job started for the previous value of a flow when a newer value arrives (the job
 * of the value before is no longer wanted); the newer value waits for that job before its own
 * starts.
 */
public final class FlowCancellation extends CancellationException {
    public FlowCancellation() {
        super("Child of the scoped flow was cancelled");
    }

    /** No stack: this is control flow, not an error to trace. */
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
