package app.assistant;

/** Where content that enters or exits stands (Compose's EnterExitState). */
public enum TransitionEdge {
    /** Before it entered. */
    PreEnter,
    /** Shown. */
    Visible,
    /** After it exited. */
    PostExit
}
