package app.assistant;

/** What owns a focus tree (Compose's FocusOwner): its root focus target, or null. */
public interface ChainOwner {
    NodeChain getRootChain();
}
