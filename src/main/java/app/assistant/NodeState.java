package app.assistant;

/** The focus state of a focus node (Compose's FocusStateImpl), as far as callers name it. */
public enum NodeState {
    ActiveParent,
    Inactive
}
