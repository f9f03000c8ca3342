package app.assistant

/** How an interaction was invoked: by a gesture (button, pinch, menu...) or by the wake word. */
enum class InvocationType {
  GESTURE,
  WAKEWORD,
}
