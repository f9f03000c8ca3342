package app.assistant

/** The wake word (source hfb_wakeword). */
object WakeWordSource : InvocationSource() {
  override fun toString(): String = "WAKE_WORD"
}
