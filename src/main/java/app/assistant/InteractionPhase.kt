package app.assistant

/** Where the interaction manager is: idle, in an interaction, or stopping one. */
sealed class InteractionPhase {
  /** The id of the current interaction, or null when idle. */
  abstract fun id(): String?
}

object IdleInteraction : InteractionPhase() {
  override fun id(): String? = null

  override fun toString(): String = "Idle"
}

/** An interaction in progress; the flags are set as its responses arrive. */
class ActiveInteraction(val source: InvocationSource, val interactionId: String) : InteractionPhase() {
  @JvmField var requiresAnswer: Boolean = false
  @JvmField var actionReceived: Boolean = false

  override fun id(): String = interactionId

  override fun toString(): String = "Active($source, $interactionId)"
}

/** An interaction that was stopped and has not reported its completion yet. */
class StoppedInteraction(val source: InvocationSource, val interactionId: String) : InteractionPhase() {
  override fun id(): String = interactionId

  override fun toString(): String = "Stopped($source, $interactionId)"
}
