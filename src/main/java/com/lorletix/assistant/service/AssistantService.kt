/*
 * Runs the assistant's voice service. It gates activation on a logged-in viewer, prepares
 * dictation sessions before transcription starts, and routes users through privacy or first-run
 * screens. The auth client fills the shared viewer-context holder on a background coroutine, and
 * activation reads that holder on the main thread. Until that setup finishes, activation sees no
 * user and stops the service. Privacy acceptance re-enters activation through the event registry,
 * and dismissal stops the service.
 */
package com.lorletix.assistant.service

import X.ActivationReporter
import X.ActivationTimer
import app.assistant.AppContext
import app.assistant.AssistantFailureReason as AssistantError
import X.AssistantLog
import X.AuthClient
import X.AuthSetup
import X.DictationController
import app.assistant.DictationConfiguration
import X.DictationRequest
import X.EventRegistry
import app.assistant.HashUtils
import X.InteractionLoggers
import X.LogConfig
import X.PrefsHolder
import X.PrivacyAcceptedEvent
import X.PrivacyDismissedEvent
import X.QplInteractionLogger
import app.assistant.SpanManager
import X.ViewerContextHolder
import app.assistant.ViewerContextProvider
import X.VoiceEvent
import X.WakeWordFeatures
import X.WakeWordInfo
import X.StringChecks
import X.ViewerContextProviderFactory
import X.ForwardingBroadcastReceiver
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import com.facebook.assistant.sdk.app.service.entry.AppSdkEntryManager
import com.facebook.common.stringformat.StringFormatUtil
import com.facebook.debug.tracer.Tracer
import com.facebook.secure.receiver.SecureActionReceiver
import com.lorletix.assistant.R
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AssistantService : AbstractAssistantService() {
  @Inject lateinit var eventRegistry: EventRegistry

  /**
   * Work posted here runs on the main looper, so activation and dictation setup never run
   * concurrently with each other.
   */
  internal val mainHandler = Handler(Looper.getMainLooper())
  internal val serviceScope = CoroutineScope(Dispatchers.Default)

  private var recordingActionReceiver: SecureActionReceiver? = null
  internal var spanManager: SpanManager? = null
  private var voiceCommandsDisabled: Boolean = false
  /**
   * When set, activation still passes the login check but starts no interaction and does not call
   * stopSelf.
   */
  private val isStopping = AtomicBoolean(false)
  /**
   * Read at activation time; only a source of "hfb_wakeword" takes the sample-index logging path,
   * and any other source starts the activation timer.
   */
  internal var wakeWordInfo = WakeWordInfo()
  internal var startReason = StartReason.UNKNOWN
  private var interactionSource: String? = null
  private var privacyAcceptedListener: Any? = null
  private var privacyDismissedListener: Any? = null

  internal val appSdkEntryManager by lazy { AppSdkEntryManager(AppContext.getApplication()) }

  /**
   * Construction launches a coroutine that configures auth and then installs a viewer-context
   * provider into the process-wide holder, creating the holder if none exists yet.
   * viewerContextProvider() returns null until that coroutine finishes.
   */
  private val authClient: AuthClient =
      AuthClient().apply {
        serviceScope.launch {
          AuthSetup.configure(this@apply, this@apply.config, 33)
          var holder = ViewerContextHolder.instance
          if (holder == null) {
            holder = ViewerContextHolder()
            ViewerContextHolder.instance = holder
          }
          val source = this@apply.viewerContextSource
          holder.provider = ViewerContextProviderFactory.create { source.load() } as ViewerContextProvider
        }
      }

  /**
   * Reported through ActivationReporter each time an activation passes its checks.
   */
  enum class StartReason {
    UNKNOWN,
    WARM_UP,
    VOICE_COMMANDS,
    TRANSCRIPTION,
    SMART_COMMS,
  }

  internal fun viewerContextProvider(): ViewerContextProvider? = ViewerContextHolder.instance?.provider

  /**
   * All work is posted to the main thread. A null or empty user id, or the id "0", counts as
   * logged out: the service logs a warning and stops. The finally block closes the tracer section
   * on every path, including the early return.
   */
  internal fun activateAssistant() {
    mainHandler.post {
      Tracer.beginSection("doActivateAssistant")
      AssistantLog.info("AssistantService", "doActivateAssistant")
      try {
        val userId = viewerContextProvider()?.getViewerContext()?.userId
        if (!userId.isNullOrEmpty() && viewerContextProvider()?.getViewerContext()?.userId != "0") {
          if (!isStopping.get()) {
            try {
              val logger = InteractionLoggers.logger
              // The logger must be a QplInteractionLogger, or the cast throws. The marker is
              // started only when it is not already on, so a repeated activation keeps the running
              // marker.
              if (!(logger as QplInteractionLogger).qpl.isMarkerOn(logger.markerId, logger.instanceKey(""))) {
                logger.startMarker("", interactionSource)
              }

              ActivationReporter.reportStartReason(startReason)

              val info = wakeWordInfo
              if (info.source == "hfb_wakeword") {
                // For example, beginIndex 8000 and endIndex 24000 give keywordEnd (24000 - 8000) /
                // 16000.0 = 1.0.
                val endIndex = info.endIndex
                val beginIndex = info.beginIndex
                // Sample indices are converted to seconds.
                val keywordEnd = (endIndex - beginIndex) / 16000.0
                val confidence = info.confidence
                if (LogConfig.isDebugLoggingEnabled()) {
                  AssistantLog.info("AssistantService",
                    StringFormatUtil.formatStrLocaleSafe(
                      "WAKEWORD beginidx: %d, endIdx: %d, keyWordEnd: %f, confidence: %f",
                      beginIndex,
                      endIndex,
                      keywordEnd,
                      confidence))
                }
              } else {
                ActivationTimer.instance.start()
              }

              beginInteraction("voice_interaction")
              System.currentTimeMillis()
            } catch (e: IOException) {
              // An IOException from any step above ends the service through failWith.
              failWith(AssistantError.MIC_NOT_AVAILABLE)
            }
          }
          return@post
        }
        AssistantLog.warn("AssistantService", "Can't activate assistant.  User not logged in.")
        stopSelf()
      } finally {
        Tracer.endSection()
      }
    }
  }

  /**
   * If spanManager or its active node is null, the posted block changes nothing. Only the priority
   * change still happens.
   */
  internal fun beforeVoiceProcessingInit(event: VoiceEvent) {
    serviceScope.launch { android.os.Process.setThreadPriority(-16) }

    // Ahead of the transcription start that the same StartDictation queued on this looper.
    mainHandler.postAtFrontOfQueue {
      val manager = spanManager
      if (manager != null) {
        var dictConfig = (event.getData() as DictationRequest).configuration
        val pkgName = dictConfig?.callerPackage ?: ""
        // Marks the session as messaging when the caller package contains either of the two listed
        // package names; a missing config gives an empty name, which matches neither.
        manager.isMessagingApp = StringChecks.contains(pkgName, "com.facebook.orca") || StringChecks.contains(pkgName, "com.whatsapp")
        SpanManager.bindNode(manager.rootNode, manager)

        val session = manager.activeNode
        if (session != null) {
          val controller = session as DictationController
          // A missing configuration is replaced by a default one, so the controller always ends up
          // holding a non-null configuration.
          if (dictConfig == null) {
            dictConfig = DictationConfiguration()
          }
          controller.dictationConfiguration = dictConfig
          val callerPackage = dictConfig.callerPackage
          controller.caller = callerPackage
          controller.targetPackage = dictConfig.targetPackage

          // Callers "messaging" and "open" keep message dictation. Callers outside the app's own
          // package prefix get the keyboard type. Inside the prefix, only the listed surfaces get
          // it.
          var spanType = "message_dictation"
          if (callerPackage!! != "messaging" && callerPackage != "open") {
            if (StringChecks.contains(callerPackage, "com.lorletix")) {
              val lastActive = controller.caller
              // The input type is upper-cased with the root locale, so "text_default" and
              // "TEXT_DEFAULT" compare equal. For example, a browser caller with "url" becomes
              // "URL" and gets the keyboard type, while "text_default" keeps message dictation.
              val inputType = controller.dictationConfiguration.inputType!!.uppercase(Locale.ROOT)
              if (lastActive != null && (!StringChecks.isNullOrEmpty(lastActive)) && (!StringChecks.isNullOrEmpty(inputType)) &&
                  (StringChecks.contains(lastActive, "com.lorletix.store") ||
                  StringChecks.contains(lastActive, "com.lorletix.explore") ||
                  StringChecks.contains(lastActive, "com.lorletix.vrshell.home.SearchService") ||
                  StringChecks.contains(lastActive, "com.lorletix.vrshell.home.StoreService") ||
                  StringChecks.contains(lastActive, "com.lorletix.vrshell.home.LibraryService") ||
                  StringChecks.contains(lastActive, "com.lorletix.panelapp.library.LibraryActivity") ||
                  StringChecks.contains(lastActive, "com.lorletix.tv") ||
                  (StringChecks.contains(lastActive, "com.lorletix.browser") && inputType != "TEXT_DEFAULT") ||
                  StringChecks.contains(lastActive, "GauntletTestPanelActivity"))) {
                spanType = "oculus_keyboard"
              }
            } else {
              spanType = "oculus_keyboard"
            }
          }
          controller.spanType = spanType

          // Emoji stay enabled only for message dictation and are switched off for keyboard spans.
          controller.dictationConfiguration.isEnableEmoji = spanType == "message_dictation"
          val configuration = controller.dictationConfiguration
          // Continuation needs both the flag and a positive limit; maxCharacters 0 disables it
          // even when continuation is enabled.
          controller.spanCanStartNewDictation =
              configuration.isEnableContinuation && configuration.maxCharacters > 0
        }
      }
    }

    // The transcription privacy notice is asked for by the dictation start itself
    // (PrivacyEventListener), only while it has not been acknowledged.
  }

  /**
   * For "voice_interaction", eligibility checks run first, and leaving the labelled block is the
   * only way to reach the privacy screens. "transcription" opens a dialog and waits for its
   * outcome events. Any other action goes straight to the first-run activity.
   */
  internal fun showUserAcknowledgementPrivacy(action: String) {
    AssistantLog.log("AssistantService", "User needs to acknowledge privacy for action: " + action)

    run l1@{
      if (action == "voice_interaction") {
        Trace.beginSection("voiceCommandsEnabledForUser")
        val globalPrefs = PrefsHolder.globalPrefs
        val isDeviceEligible = AppContext.isVoiceCommandsSupported()
        val preferences = globalPrefs.sharedPreferences
        // Stored as the inverse of device support, before the call-mode and preference checks run.
        preferences.edit().putBoolean("voice_commands_disabled", !isDeviceEligible).apply()

        if (isDeviceEligible) {
          val audioManager =
              AppContext.getApplication().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

          // Voice Commands are unavailable while the audio mode is in a call.
          if (audioManager == null ||
              (audioManager.mode != AudioManager.MODE_IN_CALL &&
              audioManager.mode != AudioManager.MODE_IN_COMMUNICATION)) {
            // Both preferences default to true when absent, so a fresh install passes these
            // checks.
            if (preferences.getBoolean("enabled", true)) {
              if (preferences.getBoolean("os_version_enabled", true)) {
                Trace.endSection()
                return@l1
              } else AssistantLog.warn("AssistantService", "Assistant is not enabled on this OS version")
            } else AssistantLog.warn("AssistantService", "Assistant is not enabled for this user on this device")
            // Only the two preference failures set this flag; the in-call and unsupported-device
            // paths stop the service without setting it.
            voiceCommandsDisabled = true
          } else {
            AssistantLog.info("AssistantService", "Voice Commands disabled on this device.")
          }
        } else {
          AssistantLog.info("AssistantService", "Voice Commands disabled on this device.")
        }

        // Pairs with beginSection above on the disabled path; the eligible path closes the section
        // itself before leaving the block.
        Trace.endSection()
        disableVoiceCommands()
        AssistantLog.log("AssistantService", "Assistant is disabled for this user, Voice Commands is not enabled")
        return
      }
    }

    val extraParams: MutableMap<String, String> = HashMap()
    if (action == "transcription") {
      extraParams["privacy_type"] = "transcription"
    } else if (action == "voice_interaction") {
      extraParams["privacy_type"] = "voice_interaction"
    }

    if (action == "transcription") {
      // Launch the privacy dialog Android Activity
      AssistantLog.debug("AssistantService",
        "Attempting to launch com.lorletix.assistant.dialog.TranscriptionPrivacyDialogActivity")
      val intent = Intent()
      intent.setClassName("com.lorletix.assistant", "com.lorletix.assistant.dialog.TranscriptionPrivacyDialogActivity")
      // NEW_TASK is needed because the activity is started from the application context, not from
      // an Activity; CLEAR_TASK clears any task the dialog already has.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      HashUtils.getOrCreateRegistry().startActivity(AppContext.getApplication(), intent)

      // register listeners for the dialog's outcome
      val acceptedListener = { _: PrivacyAcceptedEvent -> activateAssistant() }
      privacyAcceptedListener = acceptedListener
      eventRegistry.register(acceptedListener, PrivacyAcceptedEvent::class.java)
      val dismissedListener = { _: PrivacyDismissedEvent -> stopSelf() }
      privacyDismissedListener = dismissedListener
      eventRegistry.register(dismissedListener, PrivacyDismissedEvent::class.java)
      return
    }

    // Without a provider or viewer context, the activity receives an empty token.
    val accessToken = viewerContextProvider()?.getViewerContext()?.sessionToken ?: ""
    AppContext.getApplication()
    AssistantLog.log("AssistantService", "Launching NUX")
    val intent = Intent()
    intent.setClassName("com.lorletix.assistant", "com.lorletix.assistant.metaai.nux.MetaAINUXActivity")
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra(ACCESS_TOKEN, accessToken)
    AppContext.getApplication().startActivity(intent)
  }

  /**
   * Turning voice commands off for this session only stops the service.
   */
  private fun disableVoiceCommands() {
    stopSelf()
  }

  private fun beginInteraction(interactionId: String) {
    AssistantLog.debugf(interactionId, "AssistantService", "beginInteraction(%s)")
  }

  /**
   * Ends the service; activation calls this when the microphone is unavailable.
   */
  private fun failWith(error: AssistantError) {
    stopSelf()
  }

  /**
   * Forwards broadcasts to recordingActionReceiver. That field must be set before an instance is
   * created, because the cast of null to the non-null type throws.
   */
  inner class RecordingReceiver :
      ForwardingBroadcastReceiver(arrayOf(recordingActionReceiver as SecureActionReceiver))

  companion object {
    /**
     * Extra key under which the first-run activity receives the session token.
     */
    val ACCESS_TOKEN = "access_token"

    val ACTION_NUX_ACTIVITY_HIJACK = "com.lorletix.assistant.HIJACK"

    /**
     * Returns a semicolon-separated phrase list in lower case. With the next-gen wake word
     * enabled, it reads the stored preference and falls back to the built-in list; otherwise it
     * uses the built-in list. For example, a stored "A;B" is returned as "a;b".
     */
    val HFB_KEYWORD_FOR_VERIFICATION: String
      get() {
        if (WakeWordFeatures.isNextGenWakeWordEnabled()) {
          val keywords =
              if (WakeWordFeatures.isNextGenWakeWordEnabled())
                  PrefsHolder.globalPrefs.sharedPreferences.getString(
                      "oc_assistant_next_gen_ww_verification", "hey meta;ok meta;okay meta")!!
              else "hey meta;ok meta;okay meta"
          AssistantLog.debugf(keywords.lowercase(Locale.ROOT), "AssistantService",
            "WakeWord Assistant Service [new ww enabled] %s")
          val current =
              if (WakeWordFeatures.isNextGenWakeWordEnabled())
                  PrefsHolder.globalPrefs.sharedPreferences.getString(
                      "oc_assistant_next_gen_ww_verification", "hey meta;ok meta;okay meta")!!
              else "hey meta;ok meta;okay meta"
          return current.lowercase(Locale.ROOT)
        }
        AssistantLog.debugf("hey meta;ok meta;okay meta".lowercase(Locale.ROOT), "AssistantService",
          "WakeWord Assistant Service %s")
        return "hey meta;ok meta;okay meta".lowercase(Locale.ROOT)
      }

    /**
     * The package name serves as the channel id, name and description, and the builder must use
     * that same id. Re-creating an existing channel does not duplicate it, so calling this again
     * is harmless.
     */
    fun createForegroundNotification(): Notification {
      val packageName = AppContext.getApplication().packageName
      val channel = NotificationChannel(packageName, packageName, NotificationManager.IMPORTANCE_DEFAULT)
      channel.description = packageName
      // A null sound makes the channel silent.
      channel.setSound(null, null)
      val notificationManager =
          AppContext.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      notificationManager.createNotificationChannel(channel)
      val extras = Bundle()
      // Tells the shell that this notification should not persist.
      extras.putBoolean("vrshell_aui_persist", false)
      return Notification.Builder(AppContext.getApplication(), packageName)
          .setSmallIcon(R.drawable.voice_assistant_filled_24)
          .setPriority(Notification.PRIORITY_HIGH)
          .setExtras(extras)
          .build()
    }
  }
}
