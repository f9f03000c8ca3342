package app.assistant

import com.lorletix.assistant.metaai.MetaAIService
import com.lorletix.assistant.metaai.interaction.HyraxActionPayload
import com.lorletix.assistant.metaai.interaction.InteractionManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Suspend bodies launched by their owners, picked by id; first and second are what the body
 * works on. Body 40 is MetaAIService's start-up work (first is the service): it checks the
 * Garvoria gate and prefetches the user's tokens through the service's account provider, each
 * step logging its failures instead of throwing. Bodies 42 and 44 play the recorded audio of an activity-log item (first is the log's
 * ActivityLogActions, second the item): 42 resumes the paused item, 44 plays another one. The
 * other ids belong to the other owners' paths and are not in this build yet.
 */
class AssistantTaskLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val id: Int,
) : suspend (CoroutineScope) -> Unit {
  constructor(first: Any?, completion: Continuation<*>?, id: Int) : this(first, null, completion, id)

  constructor(completion: Continuation<*>?, second: Any?, id: Int) : this(null, second, completion, id)

  override suspend fun invoke(scope: CoroutineScope) {
    when (id) {
      40 -> startUp(first as MetaAIService)
      42 -> resumePlayback(first as ActivityLogActions)
      44 -> play(first as ActivityLogActions, second as InteractionLogItem)
      48 -> forwardAction(first as ActionRequest, second as HyraxActionPayload)
      else -> throw IllegalStateException("AssistantTaskLambda body $id is not in this build")
    }
  }

  private suspend fun startUp(service: MetaAIService) {
    val config = ScopedProvider.getValue(service.subscribeRegistry) as AssistantConfig
    try {
      if (AssistantConfig.featureFlags(config).isEnabled("assistant_on_oculus:garvoria_enabled")) {
        LoggerFacade.logErrorMessage("GarvoriaManager", "Garvoria initializer is enabled but Garvoria is not in this build")
      } else {
        LoggerFacade.logInfoMessage("GarvoriaManager", "Garvoria initializer is disabled via MobileConfig")
      }
    } catch (e: Exception) {
      LoggerFacade.logErrorThrowable("GarvoriaManager", "Failed to initialize Garvoria", e)
    }
    // The prefetch through the service's own account provider (MultiStepCoroutine 36), which lives
    // with the service: its receivers follow token changes and linked-account removals.
    (MultiStepCoroutine.createInstance(service, null, 36) as suspend (Any?) -> Any?)(null)
  }

  /** Resumes the player, paused on the item it holds, and marks it playing (MultiStepCoroutine 42). */
  private suspend fun resumePlayback(actions: ActivityLogActions) {
    try {
      actions.mediaPlayer?.start()
      step(actions, 42)
    } catch (e: Exception) {
      LoggerFacade.logErrorThrowable("ActivityLogItemActionsViewModel", "Error playing audio", e)
    }
  }

  /**
   * Plays the recording of item from its start: what plays is stopped (MultiStepCoroutine 40), the
   * player made when there is none yet (39), prepared with the item's audio and started, and
   * marked playing (42).
   */
  private suspend fun play(actions: ActivityLogActions, item: InteractionLogItem) {
    try {
      step(actions, 40)
      if (actions.mediaPlayer == null) {
        step(actions, 39)
      }
      val player = actions.mediaPlayer ?: return
      player.reset()
      player.setDataSource(item.audioUrl)
      player.prepare()
      actions.playingItem = item
      player.start()
      step(actions, 42)
    } catch (e: Exception) {
      LoggerFacade.logErrorThrowable("ActivityLogItemActionsViewModel", "Error playing audio", e)
      step(actions, 43)
    }
  }

  /**
   * An action payload a request stream received (HyraxStreamEventHandler): the interaction manager
   * handles it as a response carrying that action.
   */
  private suspend fun forwardAction(request: ActionRequest, payload: HyraxActionPayload) {
    LoggerFacade.logDebugMessage("HyraxResponseHandler", "Forwarding action to interaction manager")
    val manager = ScopedProvider.getValue(request.managerProvider) as InteractionManager
    manager.handleResponse(payload.interactionId, "", payload.actionPayload, false)
  }

  /** Runs body id of MultiStepCoroutine on captured, on the main thread. */
  @Suppress("UNCHECKED_CAST")
  private suspend fun step(captured: Any?, id: Int) {
    val body = MultiStepCoroutine.createInstance(captured, null, id) as suspend (Any?) -> Any?
    kotlinx.coroutines.withContext(MainLooperDispatcher) { body(this) }
  }

  companion object {
    /** Launches body id on first and second in scope. */
    @JvmStatic
    fun launch(first: Any?, second: Any?, scope: CoroutineScope, id: Int): Job {
      val body = AssistantTaskLambda(first, second, null, id)
      return scope.launch { body(this) }
    }
  }
}
