package com.lorletix.assistant.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import app.assistant.AppLogger
import app.assistant.DeferredRunnableQueue
import app.assistant.HmdMountReceiverWrapper
import app.assistant.LoggerFacade
import app.assistant.ReceiverWrapperBase
import app.assistant.SettingsReceiver
import app.assistant.TimedTextChunk
import app.assistant.ViewerContextProvider
import X.EventRegistry
import X.ViewerContextHolder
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
 * activations run (they need the user's token).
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

    /** Runs the service's own background work; cancelled on destroy. */
    @JvmField val lifecycleScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private var appEndpointLogged = false

    override fun onCreate() {
        super.onCreate()
        // What the injector would supply.
        self.eventRegistry = EventRegistry()
        try {
            doCreate()
        } catch (e: UnsatisfiedLinkError) {
            // The JNI bridge is only needed once the SDK client runs; the service itself goes on.
            LoggerFacade.logErrorThrowable("AssistantService", "onCreate: native library not loaded", e)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        self.doStartCommand(intent?.action, intent, TimedTextChunk())
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        self.doBind(intent?.action)
        return self.appSdkEntryManager
    }

    override fun onDestroy() {
        destroyFlag.set(true)
        unregisterRunTimeReceivers()
        lifecycleScope.cancel()
        super.onDestroy()
    }

    /**
     * Sets the service up on its first start or bind: foreground notification, run-time receivers,
     * and the wait for the signed-in user that lets queued activations run. Later calls do nothing.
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
        lifecycleScope.launch {
            stateHolder.viewerContextFlow.filterNotNull().first()
            self.mainHandler.post { activationQueue.markReady() }
        }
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
        // The OS and the shell send these, so they come from other processes.
        registerReceiver(receiver, receiver.intentFilter(), Context.RECEIVER_EXPORTED)
        return receiver
    }

    private fun unregisterRunTimeReceivers() {
        synchronized(lock) {
            for (receiver in listOfNotNull(mountReceiver, settingsReceiver, playbackReceiver)) {
                unregisterReceiver(receiver)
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

    /** True while the Android (AudioRecord) source is primary; it is until a native source is set. */
    fun isUsingAndroidSource(): Boolean = primaryIsAndroid

    fun setPrimary(source: InputStream?) {
        primary = source
        primaryIsAndroid = false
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
 * the Android source the fallback (the reverse of what turning it off does).
 */
fun AssistantService.Companion.applyWakeWordSetting(service: AssistantService) {
    LoggerFacade.logDebugMessage("AssistantService", "Wake word on: native audio source first")
    service.audioSourceManager.setPrimary(service.nativeAudioSource)
    service.audioSourceManager.setSecondary(service.androidAudioSource)
}
