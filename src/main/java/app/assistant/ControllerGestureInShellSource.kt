package app.assistant

/** A controller gesture in the shell. */
object ControllerGestureInShellSource : InvocationSource() {
  override fun toString(): String = "CONTROLLER_GESTURE_IN_SHELL"
}
