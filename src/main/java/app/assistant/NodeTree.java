package app.assistant;

/**
 * The modifier chain of a layout node: {@link #head} is its first node, linked through
 * {@link Handle#next}; {@link #root} is the node whose aggregate mask has the kinds of the whole
 * chain.
 */
public final class NodeTree {
    public Handle root;
    public Handle head;
}
