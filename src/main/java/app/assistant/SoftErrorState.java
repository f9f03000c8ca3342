package app.assistant;

/** The first soft error reported before a reporter was set up. */
public final class SoftErrorState {
    public WrappedException2 pendingError;
}
