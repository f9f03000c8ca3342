package app.assistant;

/**
 * Content that composes for one target state of a transition (MultiTypeInvoker type 0 restarts it
 * with the state it last had).
 */
public interface TransitionState {
    /** Composes the content for state; changed holds the caller's change flags. */
    void apply(Composer composer, Object state, int changed);
}
