package app.assistant

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the attention UI's queued intents, one at a time: each goes as an ordered broadcast to
 * every receiver that takes it (explicitly, one copy per receiver), and the next is taken when
 * the last copy's result has come back. An intent that no receiver takes is dropped.
 */
class AttentionIntentSender(private val manager: AttentionUIManager) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    for (intent in manager.intentChannel.channel) {
      broadcast(manager.context, intent)
    }
  }

  private suspend fun broadcast(context: Context, intent: Intent) {
    LoggerFacade.logDebugMessage("AttentionUIManager", "broadcastIntent: intent=$intent action=${intent.action}")
    val receivers = context.packageManager.queryBroadcastReceivers(intent, 0)
    if (receivers.isEmpty()) {
      return
    }
    for (info in receivers) {
      val done = CompletableDeferred<Int>()
      val explicit = Intent(intent).setComponent(ComponentName(info.activityInfo.packageName, info.activityInfo.name))
      context.sendOrderedBroadcast(
          explicit,
          null,
          object : BroadcastReceiver() {
            override fun onReceive(context: Context, result: Intent) {
              done.complete(resultCode)
            }
          },
          null,
          Activity.RESULT_OK,
          null,
          null)
      done.await()
    }
  }
}
