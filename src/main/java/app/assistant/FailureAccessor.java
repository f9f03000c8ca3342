/*
 * Abstract hook for subclasses to hand back a failure Throwable directly.
 */
package app.assistant;

public abstract class FailureAccessor {
    public abstract Throwable tryInternalFastPathGetFailure();
}
