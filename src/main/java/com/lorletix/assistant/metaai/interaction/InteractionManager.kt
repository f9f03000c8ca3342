/*
 * Runs the life cycle of a voice assistant interaction. startInteraction checks settings, Wi-Fi,
 * the microphone and sign-in, moves interactionState from Idle to Active and starts the voice
 * client. handleResponse shows each server reply and launches any action payload.
 * handleInteractionCompleted logs the response mode, returns the state to Idle and then either
 * chains a follow-up interaction, replays a pending wake-word source, or resets wake-word
 * recognition. interactionState and pendingInvocationSource change only while interactionMutex is
 * held. isListening, validationInitialized and the held-TTS fields in stateManager are set without
 * the lock, and some of them are set from launched coroutines.
 */
package com.lorletix.assistant.metaai.interaction

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import app.assistant.ActionBridge
import app.assistant.ActionIntent
import app.assistant.ActionValidationOrchestrator
import app.assistant.ActiveInteraction
import app.assistant.AppLazies
import app.assistant.AppLifecycleObserver
import app.assistant.AssistantConfig
import app.assistant.AssistantStateManager
import app.assistant.AttentionUIManager
import app.assistant.AudioPlayer2
import app.assistant.AuthTokenProvider
import app.assistant.ContextKeys
import app.assistant.ContextLazies
import app.assistant.ControllerGestureInGameSource
import app.assistant.ControllerGestureInShellSource
import app.assistant.DeviceConfigs
import app.assistant.EventLogger
import app.assistant.DeviceConfigClient as ExperimentStore
import app.assistant.FollowUpSource
import app.assistant.GestureAudioInput
import app.assistant.IdleInteraction
import app.assistant.InteractionCompletionStatus
import app.assistant.InteractionManagerHooks
import app.assistant.InteractionListener2
import app.assistant.InteractionManagerObserver
import app.assistant.InteractionPhase
import app.assistant.InteractionToken
import app.assistant.InvocationSource
import app.assistant.InvocationType
import app.assistant.LoggerFacade
import app.assistant.LoggerHolder
import app.assistant.MiddlePinchInteraction
import app.assistant.NotificationBuilder
import app.assistant.RawResourcePlayer
import app.assistant.ScopedProvider
import app.assistant.SessionCloseWindow
import app.assistant.StoppedInteraction
import app.assistant.TestAudioInput
import app.assistant.ToastDuration
import app.assistant.WakeWordRestartSource
import app.assistant.WakeWordSource
import com.facebook.quicklog.QuickPerformanceLogger
import com.lorletix.assistant.metaai.audio.WakeWordServiceManager
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import org.json.JSONObject

import com.lorletix.assistant.R

class InteractionManager(
    val context: Context
) {
  companion object {
    private const val TAG = "InteractionManager"
    private const val TOAST_TAG = "meta_ai_toast"
    /**
     * One performance-logger marker id is used for the whole activation: it is started in
     * startInteraction, pointed in handleResponse, and ended with code 2 on completion and code 4
     * on stop.
     */
    private const val ASSISTANT_ACTIVATION_MARKER = 878720903

    /** The manager's experiment config (the device config), for the Java coroutine bodies. */
    @JvmStatic fun getExperimentConfig(manager: InteractionManager): ExperimentStore = manager.experimentConfig
  }

  /**
   * Set true by handleStartListening and cleared by restartWakeword or launched coroutines; with
   * enable_wakeword_restart, startInteraction ignores a wake word while it is true.
   */
  private var isListening: Boolean = false
  /**
   * Only startInteraction sets it, to WakeWordRestartSource, just before stopping the current
   * interaction. handleInteractionCompleted reads and clears it under the mutex and then restarts
   * with it.
   */
  private var pendingInvocationSource: InvocationSource? = null
  /**
   * Becomes true only after a non-empty action list is loaded, so an empty list or a failure
   * leaves it false and the next call tries again.
   */
  private var validationInitialized: Boolean = false

  private val authTokenProvider: AuthTokenProvider by ContextLazies.create(context, ContextKeys.AUTH_TOKEN_PROVIDER)
  private val userMetaAIVoiceClient: UserMetaAIVoiceClient by ContextLazies.create(context, ContextKeys.USER_META_AI_VOICE_CLIENT)
  private val actionRepository: ActionBridge by ContextLazies.create(context, ContextKeys.ACTION_BRIDGE)
  private val ttsPlayer: Any by ContextLazies.create(context, ContextKeys.TTS_PLAYER)
  private val audioPlayer: AudioPlayer2 by ContextLazies.create(context, ContextKeys.AUDIO_PLAYER)
  val attentionUIManager: AttentionUIManager by ContextLazies.create(context, ContextKeys.ATTENTION_UI_MANAGER)
  private val gestureAudioInput: GestureAudioInput by ContextLazies.create(context, ContextKeys.GESTURE_AUDIO_INPUT)
  private val audioRecorder: Any by ContextLazies.create(context, ContextKeys.AUDIO_RECORDER)
  private val micDataReader: Any by ContextLazies.create(context, ContextKeys.MIC_DATA_READER)
  private val wakeWordServiceManager: WakeWordServiceManager by AppLazies.create(ContextKeys.WAKE_WORD_SERVICE_MANAGER)
  val stateManager: AssistantStateManager by AppLazies.create(ContextKeys.ASSISTANT_STATE_MANAGER)
  private val interactionEventLogger: EventLogger by AppLazies.create(ContextKeys.INTERACTION_EVENT_LOGGER)
  val qplLogger: QuickPerformanceLogger by AppLazies.create(ContextKeys.QUICK_PERFORMANCE_LOGGER)
  private val assistantConfig: AssistantConfig by AppLazies.create(ContextKeys.ASSISTANT_CONFIG)
  private val interactionIdSource: Any by AppLazies.create(ContextKeys.INTERACTION_ID_SOURCE)
  private val validationOrchestrator = ActionValidationOrchestrator()
  private val scopeProvider: CoroutineScope by AppLazies.create(ContextKeys.COROUTINE_SCOPE)
  /**
   * Idle → Active happens in startInteraction, Active → Stopped in stopInteraction, and any state
   * → Idle in handleInteractionCompleted; a Stopped interaction stays non-idle until completion
   * arrives.
   */
  private var interactionState: InteractionPhase = IdleInteraction
  /**
   * Mutex is not reentrant, so stopInteraction takes no lock itself and must be called by code
   * that already holds this one.
   */
  private val interactionMutex = Mutex()
  /**
   * Copy-on-write list, so startInteraction can iterate it under the mutex while other threads add
   * or remove listeners.
   */
  val listeners = CopyOnWriteArrayList<InteractionListener2>()
  // The player of the inactive, confirmation and wake sounds (AssistantSuspendLambda 11-13).
  @JvmField val featureFlagsLazy: ScopedProvider = ScopedProvider(LoggerHolder { RawResourcePlayer(context) })
  // Holds the cancellation handle and active flag of the current interaction.
  private val interactionTokenRef = AtomicReference(InteractionToken(true))
  private val hooks = InteractionManagerHooks(this)
  private val observer = InteractionManagerObserver(this)

  /**
   * The registered callback only logs a debug line and does not touch interactionState.
   */
  init {
    AppLifecycleObserver.register(context) {
      LoggerFacade.logDebugMessage(TAG, "Pause interaction when MainActivity is resumed")
    }
  }

  /**
   * Computed on every access, so each flag check reads through assistantConfig again instead of
   * caching the store.
   */
  private val experimentConfig: ExperimentStore
    get() = AssistantConfig.getExperimentStore(assistantConfig)

  /**
   * Every user-facing refusal in startInteraction and the optional payload notification go through
   * this one persistent, dismissible, extended-duration toast.
   */
  private fun showToast(errorMessage: String) {
    NotificationBuilder(context).apply {
      tag = TOAST_TAG
      message = errorMessage
      persistent = true
      dismissible = true
      duration = ToastDuration.EXTENDED
    }.show()
  }

  /**
   * Waiting for the registry and loading actions are separate try blocks: a failed wait returns
   * early, and a failed load is logged; in both cases the flag stays false.
   */
  private suspend fun initValidationOrchestrator() {
    if (validationInitialized) return

    try {
      actionRepository.registry.awaitReady()
    } catch (e: Exception) {
      LoggerFacade.logErrorThrowable(TAG, "Failed to initialize validation orchestrator", e)
      return
    }

    try {
      val actions = actionRepository.registry.loadActions()

      if (!actions.isEmpty()) {
        validationOrchestrator.initialize(context, actions)
        validationInitialized = true
      }
    } catch (e: Exception) {
      LoggerFacade.logErrorThrowable(TAG, "Failed to initialize validation orchestrator", e)
    }
  }

  /**
   * Initialization is launched and not awaited, so isListening becomes true before the
   * orchestrator may be ready.
   */
  fun handleStartListening() {
    LoggerFacade.logDebugMessage(TAG, "handleStartListening")
    scopeProvider.launch { initValidationOrchestrator() }
    isListening = true
  }

  /**
   * Records whether the reply needs an answer, shows it, and, when a payload is present, shortens
   * the response timeout, logs the payload's size and ids, launches its execution and notifies.
   */
  suspend fun handleResponse(interactionId: String,
                             turnId: String,
                             actionPayload: String?,
                             requiresAnswer: Boolean) {
    // requiresAnswer is written only on an ActiveInteraction; for an Idle or Stopped state it is
    // dropped, but the rest of the method still runs.
    val state = interactionMutex.withLock {
      val current = interactionState
      (current as? ActiveInteraction)?.requiresAnswer = requiresAnswer
      current
    }

    val currentInteractionId = state.id()
    // A mismatched id is only logged; the response is still shown and executed with the caller's
    // interactionId.
    if (currentInteractionId != interactionId) {
      LoggerFacade.logWarnMessage(
          TAG,
          "Unexpected interactionId. Expected $currentInteractionId, received $interactionId")
    }

    LoggerFacade.logDebugMessage(
        TAG,
        "handleResponse hasPayload=${actionPayload != null}, requiresAnswer=$requiresAnswer")

    // Unified response handling
    if (experimentConfig.isEnabled("assistant_on_oculus:enable_new_meta_ai_ui")) {
      // onRequiresAnswer runs before showResponse, so the held-TTS timeout is stopped before the
      // response UI appears.
      if (requiresAnswer) {
        // Kill timeout for held TTS
        stateManager.onRequiresAnswer()
      }
      stateManager.showResponse(interactionId, requiresAnswer)
    } else {
      attentionUIManager.showResponding(interactionId)
    }

    // With should_show_payload_notification on, the toast then reads "The action payload is
    // null.".
    if (actionPayload == null) {
      notifyPayload(actionPayload)
      return
    }

    // Shorten the response timeout to 100ms once an action arrives
    if (experimentConfig.isEnabled("assistant_on_oculus:enable_new_meta_ai_ui")) {
      // Sets actionReceived and returns its old value in one locked step. The first action of an
      // interaction sees false and launches the isListening reset; a second action sees true and
      // skips it.
      val hadReceivedAction = interactionMutex.withLock {
        val active = interactionState as? ActiveInteraction
        val prev = active?.actionReceived ?: false
        active?.actionReceived = true
        prev
      }
      val manager = stateManager
      LoggerFacade.logDebugMessage("AssistantStateManager", "onActionReceived shortening timeout to 100ms, hasExistingJob=${manager.timeoutJob != null}")
      // The 100ms value is stored even when no timeout job is running; a job that is already
      // running is restarted with it.
      manager.timeoutMs = 100L
      if (manager.timeoutJob != null) {
        manager.restartTimeout(100L)
      }
      if (!hadReceivedAction) {
        scopeProvider.launch {
          isListening = false
        }
      }
    }

    LoggerFacade.logDebugMessage(
        TAG, "handleResponse: Firing off action intent to ActionsContext service")
    qplLogger.markerPoint(ASSISTANT_ACTIVATION_MARKER, "HANDLE_RESPONSE")
    val handleResponseProperties = JSONObject()
    // String.length counts UTF-16 chars, not encoded bytes.
    handleResponseProperties.put("action_payload_bytes", actionPayload.length)
    try {
      // optLong and optString fall back to -1 and "" when a key is missing. For example,
      // {"fbid":42} logs action_fbid=42 and no action_identifier, and a non-object payload throws
      // and leaves only the size.
      val payloadJson = JSONObject(actionPayload)
      val fbid = payloadJson.optLong("fbid", -1L)
      if (fbid != -1L) {
        handleResponseProperties.put("action_fbid", fbid)
      }
      val actionId = payloadJson.optString("action_id", "")
      if (actionId.length > 0) {
        handleResponseProperties.put("action_identifier", actionId)
      }
    } catch (e: Exception) {
      // a payload that is not a JSON object is logged without its details
    }
    EventLogger.logEvent(
        null,
        interactionEventLogger,
        null,
        interactionId,
        "HANDLE_RESPONSE",
        handleResponseProperties.toString(),
        null,
        null)

    // Execution is launched and not awaited, so notifyPayload below can run before the action
    // finishes.
    scopeProvider.launch {
      ActionIntent().executeAction(
          context, actionPayload, interactionId, turnId)
    }

    notifyPayload(actionPayload)
  }

  private fun notifyPayload(actionPayload: String?) {
    if (experimentConfig.isEnabled("assistant_on_oculus:should_show_payload_notification")) {
      val payloadText = actionPayload ?: "The action payload is null."
      showToast(payloadText)
    }
  }

  /**
   * Logs how the response was delivered, returns the state to Idle, and then decides between a
   * follow-up interaction, a pending restart and a wake-word reset.
   */
  suspend fun handleInteractionCompleted(
      status: InteractionCompletionStatus?,
      interactionId: String
  ) {
    LoggerFacade.logDebugMessage(TAG, "handleInteractionCompleted status=$status")


    val responseModeProperties = JSONObject()

    if (experimentConfig.isEnabled("assistant_on_oculus:enable_new_meta_ai_ui")) {
      // Release the held audio player
      stateManager.timeoutJob?.cancel()
      stateManager.timeoutJob = null
      // audioPlayerRef is a WeakReference; if the player has already been collected, get() is null
      // and only the reference is cleared.
      stateManager.audioPlayerRef?.get()?.let { player ->
        player.onComplete = null
        player.clearHeldAudio()
        player.isHeld = false
      }
      stateManager.audioPlayerRef = null

      // Capture model state before reset
      val isRequiringAnswer = stateManager.isRequiresAnswer
      // Both values are read before stateManager.reset() below. For example, requiresAnswer=true
      // with TTS not playing logs "VoiceOnly".
      val isPlaying = stateManager.isTtsPlaying
      responseModeProperties.put("response_mode", when {
        isRequiringAnswer && isPlaying -> "VoiceAndUI"
        isRequiringAnswer -> "VoiceOnly"
        isPlaying -> "UIOnly"
        else -> "None"
      })
      responseModeProperties.put("input_transcription_enabled", assistantConfig.isTranscriptionEnabled())

      // reset model
      stateManager.reset()
    } else {
      responseModeProperties.put("response_mode", "AttentionUI")
    }

    EventLogger.logEvent(
        null,
        interactionEventLogger,
        null,
        interactionId,
        "RESPONSE_MODE",
        responseModeProperties.toString(),
        null,
        null)

    // Setting Idle and taking the pending source happen in one locked step, so a start that sees
    // Idle cannot also find a stale pending source.
    val (completedState, nextInvocationSource) = interactionMutex.withLock {
      val previousState = interactionState
      interactionState = IdleInteraction
      val pendingSource = pendingInvocationSource
      pendingInvocationSource = null
      previousState to pendingSource
    }
    val currentInteractionId = completedState.id()
    if (currentInteractionId != interactionId) {
      LoggerFacade.logWarnMessage(
          TAG,
          "Unexpected interactionId. Expected $currentInteractionId, received $interactionId")
    }
    qplLogger.markerEnd(ASSISTANT_ACTIVATION_MARKER, 2.toShort())
    interactionEventLogger.setCurrentId(null)

    // Cancel the current token.
    interactionTokenRef.get().cancellation.cancel()

    // A wake-word restart sets the state to Stopped before completion arrives, so completedState
    // is not Active and this branch is skipped in favour of the pending source. Here the completed
    // id is passed as turnId, which links the two interactions in the ACTIVATE_ASSISTANT log.
    if (completedState is ActiveInteraction && completedState.requiresAnswer) {
      LoggerFacade.logDebugMessage(TAG, "handleInteractionCompleted: Starting a new interaction")
      startInteraction(FollowUpSource, interactionId, null)
      return
    }

    if (nextInvocationSource != null) {
      LoggerFacade.logDebugMessage(
          TAG, "handleInteractionCompleted: Restarting interaction with source: $nextInvocationSource")
      // The voice client is restarted before startInteraction calls start on it again.
      userMetaAIVoiceClient.restart()
      startInteraction(nextInvocationSource, null, null)
    } else {
      val statusString = status?.name ?: "UNKNOWN"
      LoggerFacade.logDebugMessage(
          TAG,
          "Resetting wake word recognition for interaction $interactionId from handleInteractionCompleted. Status: $statusString")
      resetWakeWordRecognition(interactionId)

      // When the new UI is on and an action arrived, handleResponse has already launched the
      // isListening reset, so it is not launched a second time.
      if (!experimentConfig.isEnabled("assistant_on_oculus:enable_new_meta_ai_ui") ||
          completedState !is ActiveInteraction || !completedState.actionReceived) {
        scopeProvider.launch {
          isListening = false
        }
      }

      // Under the new UI, stateManager.reset() above handles the display instead of hideUI.
      if (!experimentConfig.isEnabled("assistant_on_oculus:enable_new_meta_ai_ui")) {
        attentionUIManager.hideUI()
      }
    }
  }

  /**
   * The checks run in order (source settings, Wi-Fi, network, microphone, token), and any failure
   * returns before the lock is taken and before the state changes. Once the lock is held, a
   * non-idle state either ignores the call, schedules a wake-word restart, or stops the current
   * interaction; a new interaction starts only from Idle.
   */
  @Throws(JSONException::class)
  suspend fun startInteraction(
      invocationSource: InvocationSource,
      turnId: String?,
      interactionId: String?
  ) {
    LoggerFacade.logDebugMessage(
        TAG, "startInteraction source=$invocationSource, state=$interactionState , nativeInteractionId:$interactionId")
    if (invocationSource == MiddlePinchInteraction.INSTANCE) {
      val middlePinchSetting =
          DeviceConfigs.getSetting(assistantConfig.deviceConfigClient, "assistant_middle_pinch_enabled")
      // The middle pinch is ignored only when the first value of the setting is true and the
      // second is not true.
      if (middlePinchSetting.first as Boolean && middlePinchSetting.second != true) {
        LoggerFacade.logDebugMessage(TAG, "Ignoring middle pinch invocation because middle pinch shortcut is disabled")
        return
      }
    }
    if ((invocationSource == ControllerGestureInShellSource || invocationSource == ControllerGestureInGameSource) &&
            !assistantConfig.isControllerEnabled()) {
      LoggerFacade.logDebugMessage(TAG, "Ignoring gesture invocation because controller shortcut is disabled")
      return
    }
    // With the killswitch flag off, every in-game gesture is suppressed and logged; turning the
    // flag on lets such gestures through.
    if (!experimentConfig.isEnabled("assistant_on_oculus:suppress_immersive_activation_killswitch") &&
        invocationSource == ControllerGestureInGameSource) {
      EventLogger.logEventSimple(interactionEventLogger, null, null, "SUPPRESSED_ACTIVATE_ASSISTANT",
          null, null, "Suppressing start interaction for controller invocation in immersive app")
      LoggerFacade.logWarnMessage(TAG, "startInteraction: Suppressing start interaction for gesture invocation in immersive app")
      return
    }

    val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    if (!wifiManager.isWifiEnabled) {
      LoggerFacade.logDebugMessage(TAG, "Wi-Fi is disabled, skipping activation")
      showToast(context.getString(R.string.toast_wifi_disabled))
      return
    }
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networks = connectivityManager.activeNetwork
    if (networks == null) {
      LoggerFacade.logDebugMessage(TAG, "Wi-Fi is enabled but not connected to a network, skipping activation")
      showToast(context.getString(R.string.toast_wifi_not_connected))
      return
    }
    // The active network must have Wi-Fi transport. For example, a device with Wi-Fi switched on
    // but routing over another transport gets the not-connected toast.
    val capabilities = connectivityManager.getNetworkCapabilities(networks)
    if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
      LoggerFacade.logDebugMessage(TAG, "Wi-Fi is enabled but not connected to a network, skipping activation")
      showToast(context.getString(R.string.toast_wifi_not_connected))
      return
    }

    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    if (audioManager.isMicrophoneMute) {
      LoggerFacade.logDebugMessage(TAG, "Microphone is muted, skipping activation")
      showToast(context.getString(R.string.toast_microphone_muted))
      return
    }

    // A null or empty token shows a toast and also stops MetaAIService by its component name.
    if (authTokenProvider.get().isNullOrEmpty()) {
      LoggerFacade.logDebugMessage(TAG, "Not authenticated, skipping activation")
      showToast(context.getString(R.string.toast_not_logged_in))
      context.stopService(Intent().setComponent(ComponentName(context.packageName, "com.lorletix.assistant.metaai.MetaAIService")))
      return
    }

    // Only the two wake-word sources map to WAKEWORD; every other source, FollowUpSource included,
    // maps to GESTURE.
    val invocationType =
        if (invocationSource is WakeWordRestartSource || invocationSource is WakeWordSource) {
          InvocationType.WAKEWORD
        } else {
          InvocationType.GESTURE
        }

    // A caller-supplied id is reused as is; otherwise a random UUID becomes the interaction id.
    val idToUse = interactionId ?: UUID.randomUUID().toString()
    interactionEventLogger.setCurrentId(idToUse)
    // resolves the lazily provided instance
    interactionIdSource
    interactionMutex.withLock {
      if (interactionState !is IdleInteraction) {
        // With enable_wakeword_restart on and not listening, the pending source is set and the
        // interaction stopped. handleInteractionCompleted later starts it again with
        // WakeWordRestartSource.
        if (invocationSource == WakeWordSource) {
          if (experimentConfig.isEnabled("assistant_on_oculus:enable_wakeword_restart")) {
            if (isListening) {
              LoggerFacade.logInfoMessage(TAG, "Ignore wake word activation when it is listening")
              return
            }
            LoggerFacade.logInfoMessage(TAG, "Restarting interaction for wake word activation")
            pendingInvocationSource = WakeWordRestartSource
            stopInteraction()
            return
          }
          LoggerFacade.logInfoMessage(TAG, "Ignoring wakeword activation because there is an active interaction")
          return
        }
        // Any other source arriving during an interaction stops it and returns, so a second
        // gesture ends the current interaction instead of starting a new one.
        stopInteraction()
        return
      }

      // any() stops at the first listener that returns true, so the listeners after it are not
      // asked.
      if (listeners.any { listener -> listener.onAssistantActivated(idToUse, invocationType) }) {
        LoggerFacade.logDebugMessage(TAG, "Listener is suppressing interaction: $idToUse")

        // A suppressed wake word still resets recognition, so the wake word can fire again.
        if (invocationSource == WakeWordSource) {
          LoggerFacade.logDebugMessage(
              TAG,
              "Resetting wake word recognition for interaction $idToUse from startInteraction listener")
          resetWakeWordRecognition(idToUse)
        }
        return
      }


      // On the follow-up path turnId is the completed interaction's id, so the interaction gets
      // this linking event in addition to the standard ACTIVATE_ASSISTANT event below.
      if (turnId != null) {
        val jsonObject = JSONObject().apply {
          put("previousInteractionId", turnId)
          put("newInteractionId", idToUse)
        }
        EventLogger.logEvent(
            invocationType,
            interactionEventLogger,
            null,
            idToUse,
            "ACTIVATE_ASSISTANT",
            jsonObject.toString(),
            null,
            invocationSource.toString())
      }

      // Cancel previous and issue new token
      interactionTokenRef.getAndSet(
          InteractionToken(false)
      ).cancellation.cancel()
      // The state becomes Active before the voice client starts, so calls that arrive meanwhile
      // see a non-idle interaction.
      interactionState = ActiveInteraction(invocationSource, idToUse)
      actionRepository.registry.reset()
      gestureAudioInput.invocationType = invocationType

      LoggerFacade.logDebugMessage(TAG, "startInteraction: Starting interaction $idToUse")
      EventLogger.logEvent(
          invocationType,
          interactionEventLogger,
          null,
          idToUse,
          "ACTIVATE_ASSISTANT",
          null,
          null,
          invocationSource.toString())

      qplLogger.markerStartWithCancelPolicy(
          ASSISTANT_ACTIVATION_MARKER,
          true,
          0,
          -1L,
          TimeUnit.NANOSECONDS,
          idToUse)
      // The annotations attach the join id and a wall-clock origin to the marker started just
      // above; markerEditingCompleted closes these edits.
      val marker = qplLogger.withMarker(ASSISTANT_ACTIVATION_MARKER, 0)
      marker.annotate("join_id", idToUse)
      marker.annotate("qpl_join__source_clock", "unreliable")
      marker.annotate("qpl_join__absolute_time_origin_ms", System.currentTimeMillis())
      marker.annotate("qpl_join__source_is_primary", true)
      marker.annotate("qpl_join__close_session_after_seconds", SessionCloseWindow.AFTER_5_MIN.getValue())

      marker.markerEditingCompleted()

      qplLogger.markerAnnotate(ASSISTANT_ACTIVATION_MARKER, "invocation_type", invocationType.toString())
      qplLogger.markerAnnotate(ASSISTANT_ACTIVATION_MARKER, "activation_source", invocationSource.toString())

      // TTS is held with a 5s timeout. handleResponse lowers the timeout to 100ms once an action
      // arrives, and handleInteractionCompleted clears the hold and onComplete.
      if (experimentConfig.isEnabled("assistant_on_oculus:enable_new_meta_ai_ui")) {
        // hold TTS playback
        stateManager.audioPlayerRef = WeakReference(audioPlayer)
        stateManager.timeoutMs = 5_000L
        audioPlayer.isHeld = true
        audioPlayer.onComplete = {
          stateManager.onResponseComplete()
        }
      }

      // Starting the voice client is the last step and runs while the mutex is still held.
      userMetaAIVoiceClient.start(invocationType, idToUse)
    }
  }

  /**
   * The public way to stop from outside: it takes the lock that stopInteraction expects its caller
   * to hold.
   */
  suspend fun stopInteractionSafely() {
    interactionMutex.withLock { stopInteraction() }
  }

  /**
   * A no-op for Idle or Stopped. An Active interaction stops the client and becomes Stopped, not
   * Idle, so startInteraction keeps treating it as busy until completion arrives.
   */
  private suspend fun stopInteraction() {
    val activeInteractionState = when (val state = interactionState) {
      is IdleInteraction, is StoppedInteraction -> return
      is ActiveInteraction -> state
    }

    LoggerFacade.logDebugMessage(TAG, "stopInteraction")
    qplLogger.markerEnd(ASSISTANT_ACTIVATION_MARKER, 4.toShort())
    userMetaAIVoiceClient.stop()
    val interactionType =
        if (activeInteractionState.source is WakeWordRestartSource || activeInteractionState.source is WakeWordSource) {
          InvocationType.WAKEWORD
        } else {
          InvocationType.GESTURE
        }
    EventLogger.logEvent(
        interactionType,
        interactionEventLogger,
        null,
        activeInteractionState.interactionId,
        "STOP_INTERACTION",
        null,
        null,
        activeInteractionState.source.toString())
    interactionState = StoppedInteraction(activeInteractionState.source, activeInteractionState.interactionId)
  }

  /**
   * A final transcription with enable_wakeword_restart: the manager stops listening and the wake
   * word can trigger again.
   */
  fun restartWakeword(interactionId: String) {
    isListening = false
    resetWakeWordRecognition(interactionId)
  }

  /**
   * Resets both recognizers and then logs RESET_WAKEWORD_RECOGNITION against the given interaction
   * id.
   */
  private fun resetWakeWordRecognition(interactionId: String) {
    wakeWordServiceManager.resetRecognition()
    wakeWordServiceManager.resetWakeWordRecognition()
    EventLogger.logEvent(
        null,
        interactionEventLogger,
        null,
        interactionId,
        "RESET_WAKEWORD_RECOGNITION",
        null,
        null,
        null)
  }

  // For the Java bodies that reach into the manager (ActionIntentSuspendLambda kind 1,
  // LifecycleCallback tags 3 and 4, SuspendBlock 32).
  /** The orchestrator that checks app actions against the settings they change. */
  @JvmField val actionValidationOrchestrator: ActionValidationOrchestrator = validationOrchestrator

  /** The lock over the interaction state (SuspendBlock 32 takes it while it picks the next id). */
  @JvmField val mutex: Mutex = interactionMutex

  /** Loads the action schemas into the orchestrator once; see initValidationOrchestrator. */
  suspend fun initActionValidation() = initValidationOrchestrator()

  /**
   * Created on first use through the provider below and kept for the life of the manager.
   */
  private val testAudioInput: TestAudioInput by lazy { TestAudioInput(context) }
  /** The gesture audio input, and the manager's listener on it. */
  @JvmField val gestureAudioInputProvider: ScopedProvider = ScopedProvider(LoggerHolder { gestureAudioInput })
  /**
   * The same hooks instance created in the field initializers above, exposed under the listener
   * name.
   */
  @JvmField val gestureAudioListener: InteractionManagerHooks = hooks
  /** The manager's test audio input (one per manager), and the manager's listener on it. */
  @JvmField val testAudioInputProvider: ScopedProvider = ScopedProvider(LoggerHolder { testAudioInput })
  /**
   * Holds a reference back to this manager and nothing else.
   */
  @JvmField val testAudioListener: TestAudioListener = TestAudioListener(this)

  /**
   * The manager's listener on the test audio input: the input tells the manager when it starts
   * listening (gestureAudioListener does the same for the gesture input).
   */
  class TestAudioListener(@JvmField val manager: InteractionManager)
}
