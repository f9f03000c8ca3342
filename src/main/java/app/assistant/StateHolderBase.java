package app.assistant;

/**
 * Base of the small mutable state cells (PackedValueState, TutorialStateHolder and their Alt
 * copies); it adds nothing of its own.
 */
public abstract class StateHolderBase {
}
