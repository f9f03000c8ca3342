package app.assistant;

/** What a linked value node belongs to; the node keeps it to tell whose value it holds. */
public interface NodeOwner {
}
