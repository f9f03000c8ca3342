package app.assistant;

/**
 * A node that reads the values its composition provides (Compose's
 * CompositionLocalConsumerModifierNode).
 */
public interface StateOwner {
    /** The composition local that SwitchingContinuation kind 7 reads; no value by default. */
    CompositionLocal DEFAULT = new CompositionLocal(null);

    /** The value of local in force where the node is. */
    Object currentValueOf(CompositionLocal local);
}
