package app.assistant;

/** A modifier node that contributes semantics to its layout node. */
public interface InteractionNode {
    /** Whether the node's semantics changed since they were last collected. */
    boolean needsRefresh();

    /** Adds the node's semantics to state. */
    void collectInteractionData(ModifierState state);
}
