package app.assistant

/** A controller gesture while an immersive app is in front. */
object ControllerGestureInGameSource : InvocationSource() {
  override fun toString(): String = "CONTROLLER_GESTURE_IN_GAME"
}
