package com.lorletix.assistant.metaai.interaction

import android.content.Context
import app.assistant.AudioPlayer2
import app.assistant.ContextKeys
import app.assistant.GestureAudioInput
import app.assistant.InvocationType
import app.assistant.LazyFactory2
import app.assistant.LoggerFacade
import app.assistant.LoggerHolder
import app.assistant.ScopeRegistry
import com.meta.air.integrations.metaaivoice.MetaAIVoiceClient
import com.meta.air.integrations.metaaivoice.MetaAIVoiceListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The signed-in user's assistant voice client: the native client, made on first use with the
 * gesture audio input and the response player of this context, and a listener that forwards its
 * events to whoever is set as listener (the interaction manager's observer). restart drops the
 * native client, so the next start makes a fresh one.
 */
class UserMetaAIVoiceClient(private val context: Context) {
  /** Where the user's token comes from. */
  class TokenSource(@JvmField val tokenHolder: LoggerHolder)

  @JvmField
  val tokenSource = TokenSource(LazyFactory2.create(context, ContextKeys.AUTH_TOKEN_PROVIDER))

  @Volatile var listener: MetaAIVoiceListener? = null
  private var client: MetaAIVoiceClient? = null
  private val executor: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }

  private val forwarding =
      object : MetaAIVoiceListener {
        override fun onTranscription(interactionId: String, transcription: String, isFinal: Boolean) {
          listener?.onTranscription(interactionId, transcription, isFinal)
        }

        override fun onResponse(
            interactionId: String,
            responseText: String,
            mimeType: String,
            isAcceptingFollowups: Boolean
        ) {
          listener?.onResponse(interactionId, responseText, mimeType, isAcceptingFollowups)
        }

        override fun onKeywordResponse(interactionId: String, isPartial: Boolean, responseText: String) {
          listener?.onKeywordResponse(interactionId, isPartial, responseText)
        }

        override fun onInteractionCompleted(interactionId: String, status: Int) {
          listener?.onInteractionCompleted(interactionId, status)
        }
      }

  @Synchronized
  private fun client(): MetaAIVoiceClient {
    client?.let { return it }
    val version =
        try {
          context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
        } catch (e: Exception) {
          "0"
        }
    val created =
        MetaAIVoiceClient(
            context.packageName,
            version,
            executor,
            ScopeRegistry.getOrCreate(context, ContextKeys.GESTURE_AUDIO_INPUT) as GestureAudioInput,
            ScopeRegistry.getOrCreate(context, ContextKeys.AUDIO_PLAYER) as AudioPlayer2,
            forwarding,
            null,
            null)
    client = created
    return created
  }

  /** Starts interaction interactionId on the native client. */
  fun start(invocationType: InvocationType, interactionId: String) {
    LoggerFacade.logDebugMessage(TAG, "start $invocationType $interactionId")
    client().startInteraction(interactionId, modeOf(invocationType))
  }

  /** Stops the running interaction, if the client was made. */
  @Synchronized
  fun stop() {
    client?.stopInteraction()
  }

  /** Shuts the native client down; the next start makes a new one. */
  @Synchronized
  fun restart() {
    client?.shutdown()
    client = null
  }

  companion object {
    private const val TAG = "UserMetaAIVoiceClient"

    /** The client's interaction mode: 0 for a gesture, 1 for the wake word. */
    @JvmStatic
    fun modeOf(invocationType: InvocationType): Int = if (invocationType == InvocationType.WAKEWORD) 1 else 0
  }
}
