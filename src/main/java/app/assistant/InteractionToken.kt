package app.assistant

import android.os.CancellationSignal

/**
 * The token of one interaction: cancelling it tells whatever holds it (held audio, pending
 * timeouts) that the interaction is over. completed is true for the token of no interaction.
 */
class InteractionToken(val completed: Boolean) {
  val cancellation: CancellationSignal = CancellationSignal()
}
