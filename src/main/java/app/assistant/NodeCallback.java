package app.assistant;

/** A node told of the focus state of the focus targets around it (Compose's FocusEventModifierNode). */
public interface NodeCallback {
    void onStateChanged(NodeState state);
}
