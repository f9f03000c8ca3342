package app.assistant

/** The wake word heard while an interaction was running, which restarts it. */
object WakeWordRestartSource : InvocationSource() {
  override fun toString(): String = "WAKE_WORD_RESTART"
}
