/*
 * Cancellation used to stop a flow early. Its value identifies whoever raised it, so a catcher can
 * tell its own abort apart from others.
 */
package app.assistant;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Object value;

    public FlowAbortException(final Object obj) {
        super("Flow was aborted, no more elements needed");
        this.value = obj;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // The empty stack trace skips capturing frames for an exception used only for control
        // flow.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
