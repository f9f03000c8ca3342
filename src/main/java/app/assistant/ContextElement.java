package app.assistant;

/**
 * A CoroutineContextElement subtype that adds no members.
 */
public interface ContextElement extends CoroutineContextElement {
}
