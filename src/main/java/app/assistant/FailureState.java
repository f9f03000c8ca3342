package app.assistant;

/** A failed operation and what made it fail. */
public final class FailureState extends ProgressStateBase {
    public final Throwable cause;

    public FailureState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "FAILURE (" + cause.getMessage() + ")";
    }
}
