package app.assistant

/** A follow-up interaction, started when a response asks for an answer. */
object FollowUpSource : InvocationSource() {
  override fun toString(): String = "FOLLOW_UP"
}
