package app.assistant

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the new assistant UI for the current interaction: which response it shows, whether the
 * response waits for an answer, whether its speech is playing, and the timeout that closes it
 * (timeoutMs after the response was shown, or after its speech ended).
 */
class AssistantStateManager(private val scope: CoroutineScope) {
  /** What the UI shows: null when idle, else the interaction whose response is shown. */
  private val shownInteraction = MutableStateFlow<String?>(null)
  val shown: StateFlow<String?> = shownInteraction

  @Volatile var timeoutJob: Job? = null
  @Volatile var timeoutMs: Long = DEFAULT_TIMEOUT_MS
  @Volatile var audioPlayerRef: WeakReference<AudioPlayer2>? = null
  @Volatile var isRequiresAnswer: Boolean = false
    private set
  @Volatile var isTtsPlaying: Boolean = false
    private set

  /** Shows the response of interactionId; one that asks for an answer keeps the UI open. */
  fun showResponse(interactionId: String, requiresAnswer: Boolean) {
    LoggerFacade.logDebugMessage(TAG, "showResponse interactionId=$interactionId requiresAnswer=$requiresAnswer")
    shownInteraction.value = interactionId
    isRequiresAnswer = requiresAnswer
    val player = audioPlayerRef?.get()
    if (player != null && player.isHeld) {
      // The held speech plays now that its response shows.
      isTtsPlaying = player.heldAudio().isNotEmpty()
      player.playHeld()
    }
    if (!requiresAnswer && !isTtsPlaying) {
      restartTimeout(timeoutMs)
    } else {
      timeoutJob?.cancel()
      timeoutJob = null
    }
  }

  /** The response waits for an answer: no timeout closes the UI meanwhile. */
  fun onRequiresAnswer() {
    isRequiresAnswer = true
    timeoutJob?.cancel()
    timeoutJob = null
  }

  /** The response's speech has ended: the UI closes after the timeout unless an answer is due. */
  fun onResponseComplete() {
    isTtsPlaying = false
    if (!isRequiresAnswer) {
      restartTimeout(timeoutMs)
    }
  }

  /** Starts the timeout again with delayMs. */
  fun restartTimeout(delayMs: Long) {
    timeoutJob?.cancel()
    timeoutJob =
        scope.launch {
          delay(delayMs)
          LoggerFacade.logDebugMessage(TAG, "timeout after ${delayMs}ms, closing")
          reset()
        }
  }

  /** Back to idle: nothing shown, no timeout, no held player. */
  fun reset() {
    // Called from the timeout itself too: cancelling the running job there is harmless, as
    // nothing below suspends.
    timeoutJob?.cancel()
    timeoutJob = null
    shownInteraction.value = null
    isRequiresAnswer = false
    isTtsPlaying = false
    timeoutMs = DEFAULT_TIMEOUT_MS
  }

  companion object {
    private const val TAG = "AssistantStateManager"
    const val DEFAULT_TIMEOUT_MS = 5_000L

    /** Whether the UI's state belongs to interactionId: active for it, or transcribing (one request at a time). */
    @JvmStatic
    fun isActiveRequest(manager: AssistantStateManager, interactionId: String): Boolean =
        when (val state = manager.assistantState.value) {
          is ActiveAssistantState -> state.interactionId == interactionId
          is TranscribingState -> true
          else -> false
        }
  }

  /** Idle or active state of the assistant UI: [IdleAssistantState] or [ActiveAssistantState]. */
  @JvmField val assistantState: MutableStateFlow<Any> = MutableStateFlow(IdleAssistantState.INSTANCE)

  /** Set when the timeout after the UI went idle has passed. */
  @JvmField @Volatile var isReady: Boolean = false

  /** The job a final transcription started (the UI goes idle after it); cancelled by the next update. */
  @JvmField @Volatile var transcriptionJob: Job? = null

  /** Run when that timeout has passed; null for none. */
  @JvmField @Volatile var timeoutAction: Function0<Unit>? = null

  // For the Java start-listening body (SuspendBlock 32): what runs when the UI activity starts and
  // stops, the interaction it listens for, and its view state (a TranscriptionState while it
  // listens).
  @JvmField @Volatile var onStart: FloatSupplier? = null
  @JvmField @Volatile var onStop: FloatSupplier? = null
  @JvmField @Volatile var interactionId: String? = null
  @JvmField val viewState: MutableState2<Any?> = MutableState2(null)
}
