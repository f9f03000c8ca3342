package app.assistant

/** How the voice client ended an interaction; fromCode maps the client's status code. */
enum class InteractionCompletionStatus {
  COMPLETED,
  CANCELLED,
  FAILED,
  TIMED_OUT;

  companion object {
    /** The status of a client status code; an unknown code is FAILED. */
    @JvmStatic
    fun fromCode(code: Int): InteractionCompletionStatus = entries.getOrElse(code) { FAILED }
  }
}
