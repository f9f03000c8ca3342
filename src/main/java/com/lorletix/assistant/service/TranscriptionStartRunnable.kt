/*
 * Starts a dictation session only after a chain of gates passes: the assistant and transcription
 * preferences, no call in progress, no administrator microphone restriction, RECORD_AUDIO
 * permission, and an unmuted device mic. On success it starts the interaction trace and latency
 * marker. It then binds the logged audio source to the active InteractionSpan's client, sends a
 * transcription request through the client's OacrApi, marks the span as dictating and pauses wake
 * word recognition. A preference or call-state failure falls through to the shutdown at the end of
 * run. A mic failure only shows a notification or dialog, logs and returns.
 */
package com.lorletix.assistant.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Process
import android.os.SystemClock
import android.os.UserManager
import android.preference.PreferenceManager
import com.facebook.assistant.oacr.OacrApi
import com.facebook.assistant.thrift.TranscriptionRequestOptions
import com.facebook.debug.tracer.Tracer
import com.facebook.hyperthrift.`HyperThriftBase$Builder` as ThriftRequestBuilder
import com.facebook.quicklog.QuickPerformanceLogger
import com.lorletix.assistant.R
import com.lorletix.assistant.config.AssistantDeviceSettings
import app.assistant.AcpEvent
import app.assistant.AppContext
import app.assistant.AppPreferencesHolder
import app.assistant.AppVersionInfo
import app.assistant.AssistantFailureReason
import app.assistant.CommonUtils as ComposerUtils
import app.assistant.DefaultTracer
import app.assistant.ErrorInfo as DictationError
import app.assistant.InteractionExtraKey as ExtraKey
import app.assistant.InteractionSpan
import app.assistant.LatencyLogger
import app.assistant.Logger2
import kotlinx.coroutines.CoroutineName as NamedTask
import kotlinx.coroutines.launch
import app.assistant.NotificationBuilder
import app.assistant.VoiceEventType
import app.assistant.WakeWordFeature
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Holds no state beyond the service; every input is read from preferences, system services and the
 * service's span manager at run time.
 */
class TranscriptionStartRunnable(private val assistantService: AssistantService) : Runnable {
  override fun run() {
    val preferences: SharedPreferences = AppPreferencesHolder.holder.preferences
    // The preference defaults to true, so only an explicit false disables the assistant; that path
    // flags the service and skips straight to the shutdown steps at the end.
    if (!preferences.getBoolean("enabled", true)) {
      Logger2.logErrorMessage(
          "AssistantService", "Assistant is not enabled for this user on this device")
      assistantService.assistantDisabled = true
    } else {
      if (preferences.getBoolean("enable_transcription", true)) {
        val audioManager =
            AppContext.getContext().applicationContext.getSystemService("audio") as AudioManager?
        // Only proceed while no call is in progress
        if (audioManager == null ||
            (audioManager.mode != AudioManager.MODE_IN_CALL && audioManager.mode != 3)) {
          // The mic checks run in order: administrator restriction, then RECORD_AUDIO permission,
          // then the device mute setting; each failing branch ends at the shared log and return
          // below.
          val userManager = assistantService.getSystemService(Context.USER_SERVICE) as UserManager
          if (userManager.hasUserRestriction("no_unmute_microphone")) {
            Logger2.logInfoMessage("AssistantService", "Microphone disabled by administrator")
            val applicationContext = AppContext.getContext().applicationContext
            val notification = NotificationBuilder(applicationContext)
            notification.importance = -1
            notification.title =
                applicationContext.getString(R.string.oacr_transcription_unmute_title)
            notification.text =
                applicationContext.getString(R.string.oacr_transcription_unmute_text)
            notification.persistent = true
            notification.show()
          } else if (assistantService.checkPermission(
                  Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid()) ==
              PackageManager.PERMISSION_GRANTED) {
            if (!AssistantDeviceSettings.INSTANCE.isMicMuted()) {
              val spanManager = assistantService.spanManager
              // Block activation to protect user input from sensitive apps
              if (spanManager != null && spanManager.isAttached) {
                // Stopping with SENSITIVE_APP here ends the run before any tracing, logging setup
                // or audio work happens.
                AssistantService.stopWithReason(
                    assistantService, AssistantFailureReason.SENSITIVE_APP)
                return
              }

              // Start an interaction Trace
              val tracer = DefaultTracer.INSTANCE
              val traceId = ""
              // The interaction is started only when its marker is not already on, so a repeated
              // start does not open a second interaction.
              if (!tracer.markerLogger.isMarkerOn(tracer.markerId, tracer.markerIdFor(traceId))) {
                tracer.startInteraction(traceId, assistantService.interactionReason)
              }
              LatencyLogger.logStartType(assistantService.startSource)
              // Audio logging is on only when the logged source has no pending buffers and the
              // default preference is set; the preference defaults to false.
              val audioLogging =
                  (assistantService.loggedAudioSource.pendingBuffers.isEmpty() &&
                      PreferenceManager.getDefaultSharedPreferences(AppContext.getContext())
                          .getBoolean("audiologging", false))
              assistantService.isAudioLoggingEnabled = audioLogging
              // Start reason and start source are recorded before the span checks, so they stay
              // set even when the run returns early below.
              assistantService.startReason = AssistantService.StartReason.TRANSCRIPTION
              AssistantService.logStartSource(assistantService, "transcription")
              try {
                val dictationSpanManager = assistantService.spanManager
                // A missing span manager or active node ends the run with no error sent and no
                // stop.
                if (dictationSpanManager == null) {
                  return
                }
                val dictationSource = assistantService.loggedAudioSource
                val node = dictationSpanManager.activeNode
                if (node == null) {
                  return
                }
                // The active node must be an InteractionSpan; any other type makes this cast
                // throw, and the IOException handler below does not catch that.
                val interactionSpan = node as InteractionSpan
                Logger2.logWarningFormat(
                    "SdkDictationServiceManager",
                    "Starting dictation with interaction id: %s",
                    traceId)
                // A span that is already dictating gets a SERVICE_BUSY error, and the session that
                // is already running is left alone.
                if (interactionSpan.isDictating) {
                  Logger2.logWarnMessage(
                      "SdkDictationServiceManager", "Transcription is already active.")
                  interactionSpan.sendDictationError(
                      DictationError(
                          AssistantFailureReason.SERVICE_BUSY.toString(),
                          "Dictation service is busy.",
                          traceId))
                  return
                }
                interactionSpan.name = traceId
                Logger2.logDebugMessage(
                    "LatencyLogger", "logging voice request type " + "transcription")
                val interactionTracer = LatencyLogger.tracer
                interactionTracer.annotateString(ExtraKey.VOICE_REQUEST_TYPE, traceId, "transcription")
                val config = interactionSpan.config
                val reason = interactionSpan.sessionId
                val latencyLogger = config.latencyLogger
                // Start the interaction latency marker
                val loggedEvents = latencyLogger.loggedEvents
                // If a previous interaction already logged INTERACTION_STARTED, its marker is
                // ended first so the marker can be started again for this one.
                if (loggedEvents.contains(VoiceEventType.INTERACTION_STARTED)) {
                  latencyLogger.endMarker(2.toShort())
                }
                loggedEvents.add(VoiceEventType.INTERACTION_STARTED)
                // Clears the attention-system entry so the new interaction starts without it
                // recorded.
                loggedEvents.removeAll(
                    listOf(
                        VoiceEventType.ALREADY_LOGGED_ATTENTION_SYSTEM,
                        VoiceEventType.ALREADY_LOGGED_ATTENTION_SYSTEM))
                val qpl: QuickPerformanceLogger = latencyLogger.qpl
                val markerId = latencyLogger.markerId()
                qpl.markerStart(markerId)
                qpl.markerAnnotate(markerId, "assistant_app_version", AppVersionInfo.versionName)
                Logger2.logDebugFormat2(
                    markerId,
                    reason,
                    "OculusAssistantAbstractVoiceLatencyLogger",
                    "startMarker %d %s")
                qpl.markerAnnotate(markerId, "reason", reason)
                config.currentMarker = latencyLogger
                var startType = "warm"
                // Only the first start is checked; e.g. 4,000 ms after process start gives cold,
                // 12,000 ms gives warm, and every later start is warm because firstStart is
                // cleared.
                if (latencyLogger.firstStart) {
                  // A first start within 10 seconds of process start counts as cold
                  if (SystemClock.uptimeMillis() - Process.getStartUptimeMillis() <
                      TimeUnit.SECONDS.toMillis(10L)) {
                    startType = "cold"
                  }
                  latencyLogger.firstStart = false
                }
                qpl.markerAnnotate(markerId, "start_type", startType)
                val dictationConfiguration = interactionSpan.dictationConfiguration
                Logger2.logDebugMessage(
                    "SdkDictationServiceManager",
                    "Requesting App: " +
                        interactionSpan.sessionId +
                        "\n" +
                        "Speech Domain: " +
                        interactionSpan.joinId +
                        "\n" +
                        "Service Name: " +
                        dictationConfiguration.serviceName +
                        "\n" +
                        "MultiPhrase: " +
                        dictationConfiguration.multiPhrase +
                        "\n" +
                        "Device Only Processing: " +
                        false +
                        "\n" +
                        "Non-Speech Timeout Enabled: " +
                        dictationConfiguration.nonSpeechTimeoutEnabled +
                        "\n" +
                        "Non-Speech Timeout MS: " +
                        dictationConfiguration.nonSpeechTimeoutMs)
                // Any IOException from opening the source or the later setup in this try block
                // leads to a MIC_NOT_AVAILABLE stop.
                dictationSource.open()
                val client = interactionSpan.owner
                // Under the client's lock, the logged source becomes the input's recorder and the
                // input is flagged started; the same input then gets the span's attributes as its
                // source config.
                val audioInput =
                    synchronized(client) {
                      Logger2.logDebugFormat1(
                          dictationSource,
                          "OculusAssistantSDKClient",
                          "Providing audio source: %s")
                      val input = client.audioInput
                      input.recorder = dictationSource
                      input.started = true
                      input
                    }
                audioInput.audioSourceConfig = interactionSpan.attributes
                val multiPhrase = interactionSpan.dictationConfiguration.multiPhrase
                val speechDomain: String = interactionSpan.joinId
                // A second locked section registers the span as both dictation manager and audio
                // reader before the request is sent.
                synchronized(client) {
                  Logger2.logDebugMessage("OculusAssistantSDKClient", "Starting dictation")
                  client.audioState.dictationManager = interactionSpan
                  audioInput.audioReader = interactionSpan
                  val dictation = client.client
                  Logger2.logDebugMessage(
                      "Dictation", "Initiating a dictation request [" + traceId + "]")
                  interactionTracer.markPoint(AcpEvent.ACP_START_TRANSCRIPTION, traceId)
                  LatencyLogger.logClientConfig(dictation.config, dictation.clientState, traceId)
                  val api: OacrApi = OacrApi(dictation.oacr)
                  // Request fields are filled by index: the speech domain first, multiPhrase
                  // through setField and fixed values for the rest; initFields then copies them
                  // into TranscriptionRequestOptions.
                  val requestBuilder = ThriftRequestBuilder(9)
                  val values = requestBuilder.fields
                  values[0] = speechDomain
                  requestBuilder.setField(1, multiPhrase)
                  val disabled = false
                  values[2] = disabled
                  values[3] = disabled
                  values[6] = 0
                  values[8] = disabled
                  values[4] = 0
                  values[5] = 60
                  val options = TranscriptionRequestOptions(0)
                  options.initFields(
                      "com.facebook.assistant.thrift.TranscriptionRequestOptions", values)
                  api.executeTranscriptionRequest(traceId, options)
                }
                // This is set only after the request is sent, and a later run on this span then
                // takes the busy branch above.
                interactionSpan.isDictating = true
                // Records whether the wake word feature was enabled and is stored as
                // wakeWordPaused; it becomes true even when no reader exists.
                var originallyEnabled = false
                Tracer.traceEventBegin("pauseWakeWordRecognition")
                try {
                  if (WakeWordFeature.enabled()) {
                    Logger2.logDebugMessage("WakeWordUtil", "Pausing wake word recognition")
                    val reader = WakeWordFeature.voiceMicReader
                    if (reader != null) {
                      // The pause runs as a coroutine in the reader owner's scope, so it may
                      // finish after this method returns.
                      reader.owner.launch(NamedTask("pauseWakeWordRecognition")) { reader.pause() }
                    }
                    originallyEnabled = true
                  }
                } catch (error: Exception) {
                  // A failure is only logged and dictation stays started; wakeWordPaused is then
                  // false because the flag was not yet set.
                  Logger2.logErrorThrowable("WakeWordUtil", "Failed pausing wakeword", error)
                } finally {
                  // Ending the trace in finally keeps begin and end paired even when pausing
                  // throws.
                  Tracer.traceEventEnd()
                }
                interactionSpan.wakeWordPaused = originallyEnabled
              } catch (exc: IOException) {
                // The session is not marked dictating and the wake word is not paused in this
                // case.
                AssistantService.stopWithReason(
                    assistantService, AssistantFailureReason.MIC_NOT_AVAILABLE)
              }
              return
            }
            // Reached when the device mic setting is muted.
            if ("transcription" == "transcription") {
              // Launch intent to allow user to unmute
              Logger2.logDebugMessage(
                  "AssistantService",
                  "Attempting to launch com.lorletix.assistant.dialog.DictationUnmuteDialogActivity")
              val intent = Intent()
              ComposerUtils.setComponentByName(
                  intent,
                  "com.lorletix.assistant",
                  "com.lorletix.assistant.dialog.DictationUnmuteDialogActivity")
              // NEW_TASK is required because the activity is started from a non-activity context;
              // CLEAR_TASK clears any existing task for it first.
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
              AppContext.getContext().startActivity(intent)
            } else if (assistantService.wakeWordInfo.source != "hfb_wakeword") {
              Logger2.logDebugMessage(
                  "AssistantService", "Attempting to send Assistant Muted notification")
              val applicationContext = AppContext.getContext().applicationContext
              val notification = NotificationBuilder(applicationContext)
              notification.importance = -1
              notification.title =
                  applicationContext.getString(R.string.oacr_assistant_muted_title)
              notification.text = applicationContext.getString(R.string.oacr_assistant_muted_text)
              notification.persistent = true
              notification.show()
            }
            // For the hfb_wakeword source, the wake word reader is restarted in its owner's scope,
            // and a failure is only logged.
            if (assistantService.wakeWordInfo.source == "hfb_wakeword") {
              Tracer.traceEventBegin("resetWakeWordRecognition")
              try {
                if (WakeWordFeature.enabled()) {
                  Logger2.logDebugMessage("WakeWordUtil", "Reset wakeword listening")
                  val reader = WakeWordFeature.voiceMicReader
                  if (reader != null) {
                    reader.owner.launch(NamedTask("RestartWakeWord")) { reader.restart() }
                  }
                }
              } catch (error: Exception) {
                Logger2.logErrorThrowable(
                    "WakeWordUtil", "Failed to call resetWakeWordRecognition", error)
              } finally {
                Tracer.traceEventEnd()
              }
            }
          } else {
            Logger2.logWarnMessage(
                "AssistantService", "User did not grant recording audio permission")
          }
          // Every mic failure branch above ends here, and the run returns without calling
          // stopWithReason.
          Logger2.logErrorMessage("AssistantService", "Mic is not available.")
          return
        }
      }
      // Reached when transcription is disabled or a call is in progress; both then fall into the
      // shutdown below.
      Logger2.logDebugMessage("AssistantService", "Transcription disabled on this device.")
    }
    // Shared shutdown for a disabled assistant, disabled transcription or an active call: the
    // service is told it is disabled, then stopped with MIC_NOT_AVAILABLE.
    assistantService.onAssistantDisabled()
    Logger2.logErrorMessage("AssistantService", "Transcription not enabled.")
    AssistantService.stopWithReason(assistantService, AssistantFailureReason.MIC_NOT_AVAILABLE)
  }
}
