package app.assistant;

/** A focus target node (Compose's FocusTargetNode): recalc recomputes its focus state. */
public interface NodeChain {
    void recalc();

    /** Its focus state, taking its focused descendants into account. */
    NodeState aggregateState();
}
