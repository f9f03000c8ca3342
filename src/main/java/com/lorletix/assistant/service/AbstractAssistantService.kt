package com.lorletix.assistant.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.preference.PreferenceManager
import app.assistant.AppContext
import app.assistant.AppLogger
import app.assistant.AssistantFailureReason
import app.assistant.AssistantPerfLogger
import app.assistant.AudioInputAndroidSource
import app.assistant.AudioInputLogSource
import app.assistant.InteractionSpan
import app.assistant.ConfigurationCreator
import app.assistant.DeferredRunnableQueue
import app.assistant.DeviceContextProvider
import app.assistant.ErrorInfo
import app.assistant.EventListener
import app.assistant.ListenerCallback
import app.assistant.MessageBus
import app.assistant.OculusAssistantClient
import app.assistant.SharedSdkRegistry
import app.assistant.SpeechSession
import app.assistant.StopDictationEvent
import app.assistant.SubmitFeedbackEvent
import app.assistant.VoiceCommandHandler
import app.assistant.VoiceReadinessQuery
import app.assistant.WakeWordFeature
import app.assistant.HmdMountReceiverWrapper
import app.assistant.LoggerFacade
import app.assistant.ReceiverWrapperBase
import app.assistant.SettingsReceiver
import app.assistant.TimedTextChunk
import app.assistant.ViewerContextProvider
import X.EventRegistry
import X.ViewerContextHolder
import common.EventRunnableQueue
import com.facebook.assistant.oacr.config.OacrTrimSpec
import com.lorletix.assistant.entry.AssistantEntryManager
import com.lorletix.assistant.service.typeahead.OculusTypeaheadProvider
import com.lorletix.vrshell.privateipc.ShellUiActions
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The legacy assistant service's lifecycle: onCreate, onStartCommand, onBind and onDestroy hand on
 * to the doCreate, doStartCommand, doBind and doDestroy helpers, and the state those helpers share
 * lives here. The first start or bind prepares the service: it goes to the foreground, registers
 * its run-time receivers and waits for the signed-in user, whose viewer context lets the queued
 * activations run (they need the user's token). It also builds the SDK side (CreateAssistantCoroutine:
 * the assistant client, the dictation span manager, typeahead and text to speech for apps) and
 * registers the service's own message-bus listeners (dictation start and stop, the voice-processing
 * readiness question, the transcription feedback).
 */
abstract class AbstractAssistantService : Service() {
    private val self: AssistantService
        get() = this as AssistantService

    /** The viewer context provider that the auth setup published; null until then. */
    val viewerContextProvider: ViewerContextProvider?
        get() = ViewerContextHolder.instance?.provider

    /** What the service has learned so far, as flows. */
    val stateHolder = ServiceState()

    /** The startup-log endpoint of this service instance ("app" in the startup log). */
    val appEndPoint: String = "AssistantService#" + Integer.toHexString(System.identityHashCode(this))

    /** The same tag, under the name the client set-up uses. */
    val sessionTag: String
        get() = appEndPoint

    /** Whether this start is to log the app endpoint; start commands set it, bind does not. */
    @JvmField var isAppEndpoint = false

    /** Activations that need the signed-in user (voice selection, interactions log). */
    @JvmField val activationQueue = DeferredRunnableQueue()

    /** Where the assistant's audio comes from, and the two sources it can switch between. */
    @JvmField val audioSourceManager = AudioSourceSwitch()
    @JvmField var nativeAudioSource: InputStream? = null
    @JvmField var androidAudioSource: InputStream? = null

    /** Set by doDestroy; the first call tears the service down. */
    @JvmField val destroyFlag = AtomicBoolean(false)
    val destroyed: Boolean
        get() = destroyFlag.get()

    @JvmField val lock = Any()
    @JvmField var foregroundStarted = false
    @JvmField var servicesStarted = false

    /** The run-time receivers, once registered (see [prepare]). */
    @JvmField var settingsReceiver: BroadcastReceiver? = null
    @JvmField var mountReceiver: BroadcastReceiver? = null
    @JvmField var playbackReceiver: BroadcastReceiver? = null
    /** Told of the shell's surface and layer events while registered with the shell (see [prepare]). */
    @JvmField var uiActionListener: UiActionListener? = null

    /** Runs the service's own background work; cancelled on destroy. */
    @JvmField val lifecycleScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private var appEndpointLogged = false

    /** The message bus that the service and its SDK components share. */
    @JvmField val eventBus: MessageBus = MessageBus.instance

    /** The SDK client and what CreateAssistantCoroutine builds around it. */
    @JvmField val clientLock = Any()
    @Volatile @JvmField var assistantClient: OculusAssistantClient? = null
    @Volatile @JvmField var assistantCreated = false
    /** "cold" until the client has been built once in this process, then "lukewarm". */
    @JvmField var startTemperature = "cold"
    @JvmField var trimConfig: OacrTrimSpec? = null
    /**
     * Whether in-process code (a local OACR runtime) may use this service's client
     * (LocalOacrAccessor): the debug option use_local_oacr of the default preferences.
     */
    @JvmField var useLocalOacr =
        PreferenceManager.getDefaultSharedPreferences(AppContext.get()).getBoolean("use_local_oacr", false)
    @JvmField val perfLogger: AssistantPerfLogger = AssistantPerfLogger.getInstance()
    @JvmField var deviceContextProvider: DeviceContextProvider? = null
    @JvmField var typeaheadProvider: OculusTypeaheadProvider? = null
    @JvmField var voiceCommandHandler: VoiceCommandHandler? = null
    @JvmField var sharedSdkRegistry: SharedSdkRegistry? = null
    @JvmField var speechSession: SpeechSession? = null

    /** The IOculusAssistantService binder, made with the service. */
    @JvmField val entryManager = AssistantEntryManager(eventBus)

    /** Work that waits for the typeahead provider, the TTS voice settings, and the voice processing. */
    @JvmField val typeaheadInit = DeferredRunnableQueue()
    @JvmField val ttsQueue = DeferredRunnableQueue()
    /** Dictation work: it waits until the SDK side is built, then runs in order on the main thread. */
    @JvmField val voiceReadyQueue = EventRunnableQueue(Handler(Looper.getMainLooper()))

    /** The state of the dictation being started (TranscriptionStartRunnable). */
    @JvmField var assistantDisabled = false
    @JvmField var interactionReason: String? = null
    @JvmField var startSource = "transcription"
    @JvmField var isAudioLoggingEnabled = false
    /** Whether a voice interaction is running; failures are reported only while none is. */
    @JvmField val running = AtomicBoolean(false)
    /** Whether the wake word's delayed start-up has run (DelayedWakeWordInit). */
    @JvmField var delayedInitFinished = false
    /** Whether the audio receivers (UI lifecycle, recording) were registered with the audio source. */
    @JvmField var audioSourceReady = false
    @JvmField var uILifecycleReceiver: BroadcastReceiver? = null
    @JvmField var recordingReceiver: BroadcastReceiver? = null
    /** The microphone as the dictations read it (the audio source, with what it reads logged). */
    @JvmField val loggedAudioSource = AudioInputLogSource(AudioInputAndroidSource(lifecycleScope), ArrayList())

    /**
     * The service's own message-bus listeners, registered on the first start or bind (the privacy
     * answers only while the privacy dialog is asked: PrivacyAcknowledgeRunnable).
     */
    @JvmField val startTranscriptionSubscriber = ListenerCallback(PrivacyEventListener(self))
    @JvmField val wakeWordListener = WakeWordEventListener(self)
    @JvmField val stopTranscriptionSubscriber = ListenerCallback(wakeWordListener)
    @JvmField val privacyAcceptedTarget = ListenerCallback(PrivacyAcceptedListener(self))
    @JvmField val privacyDeclinedTarget = ListenerCallback(PrivacyDeclinedListener(self))
    @JvmField val stateSubscriber = ListenerCallback(VoiceProcessingReadinessListener(self))
    @JvmField val submitTranscriptionFeedback = ListenerCallback(LastAudioFeedbackListener(self))
    @JvmField val errorSubscriber = ListenerCallback(ErrorTypeEventListener(self))

    override fun onCreate() {
        super.onCreate()
        // What the injector would supply.
        self.eventRegistry = EventRegistry()
        try {
            doCreate()
            PreLoadSoAndThrift().run()
        } catch (e: UnsatisfiedLinkError) {
            // The JNI bridge is only needed once the SDK client runs; the service itself goes on.
            LoggerFacade.logErrorThrowable("AssistantService", "onCreate: native library not loaded", e)
        }
        // The OACR library is preloaded off the main thread; the wake word's start-up runs once
        // onCreate has returned.
        lifecycleScope.launch { PreLoadOacrLibrary().run() }
        self.mainHandler.post(DelayedWakeWordInit(self))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        self.doStartCommand(intent?.action, intent, TimedTextChunk())
        return START_NOT_STICKY
    }

    /** IOculusAssistantService clients bind with its name as the action; the others get IAssistantService. */
    override fun onBind(intent: Intent?): IBinder? {
        self.doBind(intent?.action)
        return if (intent?.action == OCULUS_SERVICE_ACTION) entryManager else self.appSdkEntryManager
    }

    override fun onDestroy() {
        self.doDestroy()
        destroyFlag.set(true)
        unregisterRunTimeReceivers()
        uiActionListener?.let { ShellUiActions.unregister(it) }
        lifecycleScope.cancel()
        super.onDestroy()
    }

    /**
     * Sets the service up on its first start or bind: foreground notification, run-time receivers,
     * its listener of the shell's UI events, and the wait for the signed-in user that lets queued activations run. Later calls do nothing.
     */
    fun prepare() {
        synchronized(lock) {
            if (servicesStarted) {
                return
            }
            servicesStarted = true
        }
        startForeground(70000, AssistantService.createForegroundNotification(), 130)
        foregroundStarted = true
        registerRunTimeReceivers()
        uiActionListener = UiActionListener(self).also { ShellUiActions.register(it) }
        registerBusListeners()
        lifecycleScope.launch {
            stateHolder.viewerContextFlow.filterNotNull().first()
            self.mainHandler.post { activationQueue.markReady() }
        }
        // The SDK client waits for the signed-in user too (CreateAssistantCoroutine).
        lifecycleScope.launch { CreateAssistantCoroutine(self)() }
    }

    private fun registerBusListeners() {
        eventBus.register(startTranscriptionSubscriber, ConfigurationCreator::class.java)
        eventBus.register(stopTranscriptionSubscriber, StopDictationEvent::class.java)
        eventBus.register(stateSubscriber, VoiceReadinessQuery::class.java)
        eventBus.register(submitTranscriptionFeedback, SubmitFeedbackEvent::class.java)
        eventBus.register(errorSubscriber, ErrorInfo::class.java)
        // Wake-word events end a dictation as a stop message does.
        WakeWordFeature.listener = wakeWordListener
    }

    /** Begins the startup log of endPoint for this start (reason: the action, or how it started). */
    fun recordEndpoint(endPoint: String, reason: String) {
        LoggerFacade.logDebugFormat1(reason, "AssistantService", "start endpoint by %s")
        AppLogger.instance.begin("app", endPoint)
    }

    /** The app endpoint is logged once per service: later starts leave isAppEndpoint off. */
    fun syncState() {
        if (appEndpointLogged) {
            isAppEndpoint = false
        } else if (isAppEndpoint) {
            appEndpointLogged = true
        }
    }

    /**
     * Applies what is already known: when the signed-in user is already published, queued and new
     * activations run at once, within this start.
     */
    fun applyPending() {
        if (!activationQueue.ready && stateHolder.viewerContextFlow.value != null) {
            activationQueue.markReady()
        }
    }

    private fun registerRunTimeReceivers() {
        synchronized(lock) {
            mountReceiver = register(HmdMountReceiverWrapper())
            settingsReceiver = register(SettingsReceiver())
            playbackReceiver = register(ReceiverWrapperBase(PlaybackHistoryReceiver(self)))
            AssistantService.receiversRegistered = true
        }
    }

    private fun register(receiver: ReceiverWrapperBase): BroadcastReceiver {
        // The OS and the shell send these, so they come from other processes. doDestroy unregisters
        // through the application, so they are registered there.
        AppContext.appContext().registerReceiver(receiver, receiver.intentFilter(), Context.RECEIVER_EXPORTED)
        return receiver
    }

    private fun unregisterRunTimeReceivers() {
        synchronized(lock) {
            for (receiver in listOfNotNull(mountReceiver, settingsReceiver, playbackReceiver)) {
                AppContext.appContext().unregisterReceiver(receiver)
            }
            mountReceiver = null
            settingsReceiver = null
            playbackReceiver = null
            AssistantService.receiversRegistered = false
        }
    }

    /** The service's observable state. */
    class ServiceState {
        /** The signed-in user's viewer context provider, once the auth setup has published it. */
        val viewerContextFlow: StateFlow<ViewerContextProvider?> = ViewerContextHolder.providers
    }

    companion object {
        /** The bind action of the IOculusAssistantService binder. */
        const val OCULUS_SERVICE_ACTION = "com.lorletix.assistant.api.IOculusAssistantService"

        /** Whether a service instance has its run-time receivers registered. */
        @Volatile
        @JvmStatic
        var receiversRegistered = false
    }
}

/** Which audio source feeds the assistant: the primary one, with the secondary as fallback. */
class AudioSourceSwitch {
    var primary: InputStream? = null
        private set
    var secondary: InputStream? = null
        private set
    private var primaryIsAndroid = true

    /** True while the Android (AudioRecord) source is primary; it is until another source is set. */
    fun isUsingAndroidSource(): Boolean = primaryIsAndroid

    fun setPrimary(source: InputStream?) {
        primary = source
        primaryIsAndroid = source is AudioInputAndroidSource
    }

    fun setSecondary(source: InputStream?) {
        secondary = source
    }
}

/** Whether a service instance has its run-time receivers registered. */
var AssistantService.Companion.receiversRegistered: Boolean
    get() = AbstractAssistantService.receiversRegistered
    set(value) {
        AbstractAssistantService.receiversRegistered = value
    }

/** Verbose debug logging of the service's runnables; off unless debug logging is on. */
val AssistantService.Companion.debugLogging: Boolean
    get() = X.LogConfig.isDebugLoggingEnabled()

/**
 * Turns the wake word's audio route on: the wake-word server's native source becomes primary and
 * the Android source the fallback.
 */
fun AssistantService.Companion.applyWakeWordSetting(service: AssistantService) {
    LoggerFacade.logDebugMessage("AssistantService", "Wake word on: native audio source first")
    service.audioSourceManager.setPrimary(service.nativeAudioSource)
    service.audioSourceManager.setSecondary(service.androidAudioSource)
}

/** Whether the shared SDK speaker (SharedSdkRegistry) has been built in this process. */
@Volatile
var sharedSdksReadyFlag = false

var AssistantService.Companion.sharedSdksReady: Boolean
    get() = sharedSdksReadyFlag
    set(value) {
        sharedSdksReadyFlag = value
    }

/** The assistant version the SDK client announces: the app's version name. */
fun AssistantService.Companion.computeSessionTag(service: AssistantService): String =
    service.packageManager.getPackageInfo(service.packageName, 0).versionName ?: ""

/**
 * Tells the client app of the running dictation that it failed for reason (a DictationErrorMessage
 * with the reason as its type), when there is a dictation span to tell it through.
 */
fun AssistantService.Companion.reportFailure(service: AssistantService, reason: AssistantFailureReason) {
    LoggerFacade.logErrorMessage("AssistantService", "Assistant failure: $reason")
    service.spanManager?.activeNode?.sendDictationError(
        ErrorInfo(reason.toString(), reason.name, (service.spanManager?.activeNode as? InteractionSpan)?.name ?: ""))
}

/** Reports the failure, then stops the service. */
fun AssistantService.Companion.stopWithReason(service: AssistantService, reason: AssistantFailureReason) {
    reportFailure(service, reason)
    service.stopSelf()
}

/** Notes what started the interaction (the start type the latency logger annotates). */
fun AssistantService.Companion.logStartSource(service: AssistantService, source: String) {
    LoggerFacade.logDebugFormat1(source, "AssistantService", "Interaction started by %s")
    service.startSource = source
}

/** The assistant or its transcription is off: no interaction runs. */
fun AssistantService.onAssistantDisabled() {
    LoggerFacade.logWarnMessage("AssistantService", "Assistant disabled")
    running.set(false)
}

/** The wake word's delayed start-up has finished (DelayedWakeWordInit). */
fun AssistantService.finishDelayedInit() {
    delayedInitFinished = true
    LoggerFacade.logDebugMessage("AssistantService", "Delayed init finished")
}
