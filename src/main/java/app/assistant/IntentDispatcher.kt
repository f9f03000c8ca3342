package app.assistant

import android.content.Intent
import kotlinx.coroutines.channels.Channel

/**
 * A queue of intents to send, in order: dispatch queues one without waiting and gives Unit, or a
 * FailedResult when the queue does not take it (closed, or full).
 */
class IntentDispatcher(capacity: Int) {
  val channel: Channel<Intent> = Channel(capacity)

  fun dispatch(intent: Intent): Any {
    val result = channel.trySend(intent)
    return if (result.isSuccess) Unit else FailedResult(result.exceptionOrNull())
  }
}
