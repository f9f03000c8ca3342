package app.assistant

import com.lorletix.assistant.metaai.interaction.InteractionManager
import com.lorletix.assistant.metaai.interaction.UserMetaAIVoiceClient

import com.meta.air.integrations.metaaivoice.MetaAIVoiceListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hears the voice client for the interaction manager (it sets itself as the client's listener):
 * responses and completions go to the manager on the app's coroutine scope. A response whose
 * mime type is JSON carries a device action; any other is spoken or shown without one.
 */
class InteractionManagerObserver(private val manager: InteractionManager) : MetaAIVoiceListener {
  private val scope: CoroutineScope
    get() = AppScope.getOrCreate(ContextKeys.COROUTINE_SCOPE) as CoroutineScope

  init {
    (ScopeRegistry.getOrCreate(manager.context, ContextKeys.USER_META_AI_VOICE_CLIENT) as UserMetaAIVoiceClient)
        .listener = this
  }

  override fun onTranscription(interactionId: String, transcription: String, isFinal: Boolean) {
    LoggerFacade.logDebugMessage(TAG, "onTranscription $interactionId final=$isFinal: $transcription")
  }

  override fun onResponse(
      interactionId: String,
      responseText: String,
      mimeType: String,
      isAcceptingFollowups: Boolean
  ) {
    val actionPayload = if (isActionPayload(mimeType)) responseText else null
    scope.launch { manager.handleResponse(interactionId, "", actionPayload, isAcceptingFollowups) }
  }

  override fun onKeywordResponse(interactionId: String, isPartial: Boolean, responseText: String) {
    LoggerFacade.logDebugMessage(TAG, "onKeywordResponse $interactionId partial=$isPartial: $responseText")
  }

  override fun onInteractionCompleted(interactionId: String, status: Int) {
    scope.launch {
      manager.handleInteractionCompleted(InteractionCompletionStatus.fromCode(status), interactionId)
    }
  }

  companion object {
    private const val TAG = "InteractionManager"

    /** Whether a response of this mime type is a device-action payload (JSON). */
    @JvmStatic
    fun isActionPayload(mimeType: String?): Boolean = mimeType != null && mimeType.contains("json")
  }
}
