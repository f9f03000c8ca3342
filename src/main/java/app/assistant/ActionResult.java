package app.assistant;

import java.io.Serializable;

/**
 * The failed outcome of an action or of a guarded computation (a result value that is not an
 * ActionResult is a success). It carries the throwable that caused the failure.
 */
public final class ActionResult implements Serializable {
    public final Throwable exception;

    public ActionResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActionResult && java.util.Objects.equals(exception, ((ActionResult) other).exception);
    }

    @Override
    public int hashCode() {
        return exception == null ? 0 : exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
