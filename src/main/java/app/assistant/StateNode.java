package app.assistant;

/**
 * The state object an owner keeps in an atomically updated field (read through its
 * AtomicReferenceFieldUpdater); its subclasses are the owner's states.
 */
public class StateNode {
}
