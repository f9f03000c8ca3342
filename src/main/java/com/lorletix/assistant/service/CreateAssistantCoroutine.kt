/*
 * Builds the assistant's runtime once a viewer context is available. It checks that the user is
 * logged in and refreshes mobile config. It then creates the typeahead provider, the SDK client
 * with its app registry and voice command handler, and the shared and per-service speech
 * components. Each component is stored on the AssistantService and subscribed to its bus events
 * before the matching readiness signal is released, so code waiting on typeaheadInit, ttsQueue or
 * voiceReadyQueue finds the component set. Login or config failure stops the service, and once the
 * try block is entered assistantCreated is set however the run ends.
 */
package com.lorletix.assistant.service

import app.assistant.AppContext
import app.assistant.AppLogger
import app.assistant.AppPreferencesHolder
import app.assistant.AssistantLatencyTracker
import app.assistant.LoggerFacade as AssistantLog
import app.assistant.CachePathHolder
import app.assistant.CancelEvent
import app.assistant.OwnerRefB as EventEndSignal
import app.assistant.OwnerRefA as EventStartSignal
import app.assistant.CallbackAdapter as IndexedHandler
import app.assistant.MainHandlerHolder
import app.assistant.MessageArgs
import app.assistant.MessageBus
import common.MobileConfigUpdater
import app.assistant.OculusAssistantClient
import app.assistant.QplConfig
import app.assistant.QplProvider
import common.ResetEvent
import app.assistant.SelfReference
import app.assistant.SharedSdkRegistry
import app.assistant.SpanManager
import app.assistant.SpeechRequest
import app.assistant.SpeechSession
import app.assistant.ScoresResult as TranscriptionSignal
import app.assistant.TtsVoiceSettingsListener
import app.assistant.TypeAheadState
import app.assistant.VoiceCommandHandler
import app.assistant.VoiceIdle
import app.assistant.VoiceProcessingContext

import com.facebook.assistant.oacr.trims.OculusSdkTrim
import com.facebook.debug.tracer.Tracer
import com.lorletix.assistant.platform.api.LocalOacrAccessor
import com.lorletix.assistant.service.typeahead.OculusTypeaheadProvider

import android.os.Trace

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class CreateAssistantCoroutine(private val service: AssistantService) {
    /**
     * Suspends until the state holder's viewer-context flow emits a non-null value, so it must run
     * in a coroutine. If the service is already being destroyed, it returns before waiting and
     * leaves assistantCreated untouched.
     */
    suspend operator fun invoke() {
        if (service.destroyFlag.get()) {
            return
        }
        val ip = service.stateHolder.viewerContextFlow.filterNotNull().first()
        try {
            Tracer.beginSection("createAssistantClient")
            // A user id of "0" counts as logged out: the service stops itself, and the outer
            // finally still runs.
            if (ip.viewerContext.userId == "0") {
                AssistantLog.logErrorMessage("AssistantService", "Can't activate assistant. User not logged in.")
                service.stopSelf()
                return
            }
            Trace.beginSection("Config")
            // Raises the calling thread's priority (lower Android values mean higher priority).
            // Nothing here restores it, so the rest of the setup keeps it.
            android.os.Process.setThreadPriority(-16)
            try {
                // A RuntimeException ends the run. The Config trace section is closed in the catch
                // because the normal endSection further down is skipped on this path.
                MobileConfigUpdater.update(AppContext.application, ip.viewerContext)
            } catch (e: RuntimeException) {
                AssistantLog.logErrorThrowable("AssistantService", "Can't update mobile config", e)
                Trace.endSection()
                service.stopSelf()
                return
            }
            // Reached only when the config update succeeded.
            AppPreferencesHolder.instance.reload()
            AssistantLog.logDebugMessage("AssistantService", "mobile config updated")
            AssistantLog.logDebugMessage("AssistantService", "using smart keyboard standalone")
            val useModernizedTypeaheadApp = QplConfig.enabled
            val qpl = QplProvider.logger
            qpl.markerPoint(50791429, "create_oculus_typeahead_provider_start")
            // The session token falls back to an empty string when there is no viewer-context
            // provider, context or token.
            val typeaheadProvider = OculusTypeaheadProvider(AppContext.application, CachePathHolder.path, AppContext.application.cacheDir.canonicalPath, service.viewerContextProvider?.viewerContext?.sessionToken ?: "")
            // Each handler is a CallbackAdapter bound to the provider with its own index. The
            // fields must be assigned before the subscribe calls, which read the provider's
            // current handler fields.
            typeaheadProvider.eventStartHandler = IndexedHandler(typeaheadProvider, 27)
            typeaheadProvider.eventEndHandler = IndexedHandler(typeaheadProvider, 28)
            typeaheadProvider.typeAheadStateHandler = IndexedHandler(typeaheadProvider, 29)
            val providerSubscriptions = typeaheadProvider.subscriptions
            providerSubscriptions.subscribe(typeaheadProvider.typeAheadStateHandler, TypeAheadState::class.java)
            typeaheadProvider.transcriptionHandler = IndexedHandler(typeaheadProvider, 30)
            providerSubscriptions.subscribe(typeaheadProvider.transcriptionHandler, TranscriptionSignal::class.java)
            providerSubscriptions.subscribe(typeaheadProvider.eventStartHandler, EventStartSignal::class.java)
            providerSubscriptions.subscribe(typeaheadProvider.eventEndHandler, EventEndSignal::class.java)
            // The provider is stored on the service before typeaheadInit is marked ready, so
            // anything released by that signal sees it.
            service.typeaheadProvider = typeaheadProvider
            qpl.markerPoint(50791429, "create_oculus_typeahead_provider_end")
            service.typeaheadInit.markReady()
            Trace.endSection()
            // A new latency tracker replaces any earlier device context provider. It receives its
            // app registry only later, and only if a client exists.
            service.deviceContextProvider = AssistantLatencyTracker()
            val tag = service.sessionTag
            // Reads the viewer context on every call instead of capturing it. It returns null when
            // the provider or context is missing or when the id is "0".
            val userIdProvider = object : VoiceProcessingContext.VoiceProcessingUserIdProvider {
                override fun getUserId(): String? {
                    val userId = service.viewerContextProvider?.viewerContext?.userId
                    return if (userId != "0") service.viewerContextProvider?.viewerContext?.userId else null
                }
            }
            val voiceComponent = VoiceProcessingContext(service, userIdProvider)
            // The SDK calls this when voice settings finish initialising. The status flag is
            // ignored, so ttsQueue is released on success and failure alike.
            val listener = object : TtsVoiceSettingsListener {
                override fun onTtsVoiceSettingsInitComplete(status: Boolean) {
                    AssistantLog.logDebugMessage("AssistantService", "ttsInitializationQueue get ready in SDK")
                    service.ttsQueue.markReady()
                }
            }
            Tracer.beginSection("createAssistantSdkClient")
            val client: OculusAssistantClient? = try {
                // A destroy that started while waiting for the viewer context or updating config
                // yields a null client. That skips the major-SDK block but not the shared-SDK and
                // speech setup below.
                if (!service.destroyFlag.get()) {
                    var assistantClient = service.assistantClient
                    if (assistantClient == null) {
                        // Double-checked creation of the shared SDK client
                        assistantClient = synchronized(service.clientLock) {
                            var lockedClient = service.assistantClient
                            if (lockedClient == null) {
                                // Only the call that actually builds the client changes the
                                // temperature: anything other than "cold" becomes "lukewarm", and
                                // a cold start keeps its value.
                                if (service.startTemperature != "cold") {
                                    service.startTemperature = "lukewarm"
                                }
                                val appLogger = AppLogger.instance
                                appLogger.begin("sdk", tag)
                                AssistantLog.logInfoFormat1(service.startReason.toString(), "AssistantService", "Setting up AssistantSdkClient.  StartReason: %s")
                                val trim = OculusSdkTrim(0)
                                service.trimConfig = trim.spec
                                // Built inside the lock so that concurrent runs end up sharing one
                                // client. The sdk timing span on the app logger opens and closes
                                // around it under the same tag.
                                val newClient = OculusAssistantClient(AppContext.application, trim, voiceComponent, ip, listener, service.deviceContextProvider, tag, AssistantService.computeSessionTag(service), AssistantService.HFB_KEYWORD_FOR_VERIFICATION, service.serviceScope)
                                service.assistantClient = newClient
                                appLogger.end("sdk", tag)
                                // With local OACR on, the client is also published to
                                // LocalOacrAccessor, and only at the moment it is created.
                                if (service.useLocalOacr) {
                                    AssistantLog.logDebugFormat("active instance", "LocalOacrAccessor", "setting assistant client to %s")
                                    LocalOacrAccessor.client = newClient
                                }
                                lockedClient = service.assistantClient
                            }
                            lockedClient
                        }
                    }
                    assistantClient
                } else {
                    AssistantLog.logWarnMessage("AssistantService", "Previous AssistantService is destroying")
                    null
                }
            } finally {
                Tracer.endSection()
            }
            if (client != null) {
                Trace.beginSection("Major SDKs")
                val deviceContextProvider = service.deviceContextProvider
                // The client's own monitor guards the check-and-set, so each client gets at most
                // one app registry and a reused client keeps its existing activeClient.
                val registry = synchronized(client) {
                    val clientRegistry = client.activeClient ?: client.client.appRegistry("OculusAssistantService")
                    if (client.activeClient == null) {
                        client.activeClient = clientRegistry
                    }
                    clientRegistry
                }
                // Links the latency tracker created above to the registry just obtained.
                if (deviceContextProvider is AssistantLatencyTracker) {
                    deviceContextProvider.appRegistry = registry
                }
                service.spanManager = SpanManager(client, service.perfLogger)
                Trace.endSection()
                AssistantLog.logDebugMessage("AssistantService", "Initializing VoiceCommandHandler")
                val vch = VoiceCommandHandler(client.client)
                vch.register(MessageBus.instance)
                // The handler is registered on the global MessageBus before the ResetEvent is
                // posted, so it is already subscribed when that event goes out.
                MessageBus.instance.post(ResetEvent(0))
                service.voiceCommandHandler = vch
            }
            Trace.beginSection("Shared SDKs")
            // sharedSdksReady is read through the class, not this instance. Once it is set, later
            // runs skip building a registry and leave this service's sharedSdkRegistry field as it
            // was.
            if (!AssistantService.sharedSdksReady) {
                val sharedSdkRegistry = SharedSdkRegistry(MainHandlerHolder.mainHandler, service.viewerContextProvider)
                val registrySubscriptions = sharedSdkRegistry.subscriptions
                registrySubscriptions.subscribe(sharedSdkRegistry.eventStartHandler, EventStartSignal::class.java)
                registrySubscriptions.subscribe(sharedSdkRegistry.eventEndHandler, EventEndSignal::class.java)
                // The shared speaker's speech starts with a SpeakMessage and ends with a stop.
                registrySubscriptions.subscribe(sharedSdkRegistry.speechEndHandler, CancelEvent::class.java)
                registrySubscriptions.subscribe(sharedSdkRegistry.speechRequestHandler, MessageArgs::class.java)
                service.sharedSdkRegistry = sharedSdkRegistry
                AssistantService.sharedSdksReady = true
            }
            // Unlike the shared registry, a speech session is built and subscribed on every run
            // that gets this far.
            val speechSession = SpeechSession(MainHandlerHolder.mainHandler, service.viewerContextProvider)
            val sessionSubscriptions = speechSession.subscriptions
            sessionSubscriptions.subscribe(speechSession.eventStartHandler, EventStartSignal::class.java)
            sessionSubscriptions.subscribe(speechSession.eventEndHandler, EventEndSignal::class.java)
            sessionSubscriptions.subscribe(speechSession.speechRequestHandler, SpeechRequest::class.java)
            sessionSubscriptions.subscribe(speechSession.cancelHandler, CancelEvent::class.java)
            service.speechSession = speechSession
            Trace.endSection()
            AssistantLog.logDebugMessage("AssistantService", "Setting voiceProcessingReadyQueue to ready")
            // Released only after the speech session is stored. The idle and self-reference events
            // then go out on the service's own event bus.
            service.voiceReadyQueue.start()

            service.eventBus.post(VoiceIdle())
            service.eventBus.post(SelfReference())

            val perfLogger = service.perfLogger
            AssistantLog.logDebugMessage("OculusAssistantInteractionLatencyLogger", "endStartup")
            // The interaction marker is optional. The startup marker is ended with the value 2
            // whether or not one exists.
            val interactionMarker = perfLogger.currentMarker
            if (interactionMarker != null) {
                interactionMarker.qpl.markerPoint(interactionMarker.markerId(), "startup_end")
            }
            perfLogger.qpl.markerEnd(50790403, 2.toShort())

            val sessionTag = service.sessionTag
            AssistantLog.logDebugMessage("AssistantService", "logAppEndPoint")
            AppLogger.instance.end("app", sessionTag)
        } finally {
            // Set even when setup stopped early or threw, so it records that creation was
            // attempted, not that it succeeded.
            service.assistantCreated = true
            AssistantLog.logDebugMessage("AssistantService", "Finished createAssistantClient")
            Tracer.endSection()
        }
    }
}
