/*
 * Tears the service down in one pass. After a guard on destroyed it sets destroyFlag. Under lock,
 * it unregisters broadcast receivers, closes the logged audio source and detaches the shared SDK
 * registry's handlers. Outside the lock it stops active dictation, shuts down the assistant client
 * or launches its cleanup, and resets the local OACR accessor. It then removes the subscribers
 * held on the service bus and on the typeahead, span, speech, entry and SDK-entry buses, and
 * clears the fields that held those objects. The shared AuthServiceClient is closed and cleared
 * last.
 */
package com.lorletix.assistant.service

import app.assistant.AppContext
import app.assistant.AuthServiceClient
import app.assistant.AssistantStateSuspendLambda
import app.assistant.ConfigurationCreator
import app.assistant.CancelEvent
import app.assistant.ErrorInfo
import app.assistant.CoroutineLauncher
import app.assistant.LoggerFacade
import app.assistant.MessageArgs
import app.assistant.OwnerRefA
import app.assistant.OwnerRefB
import app.assistant.OwnerRefC
import app.assistant.SelfReference
import app.assistant.SelfSupplierA
import app.assistant.SelfSupplierB
import app.assistant.SpanManager
import app.assistant.SpeechRequest
import app.assistant.StopDictationEvent
import app.assistant.SubmitFeedbackEvent
import app.assistant.TypeAheadState
import app.assistant.ScoresResult
import app.assistant.VoiceReadinessQuery
import app.assistant.BundleHolder
import app.assistant.WakeWordFeature

import com.lorletix.assistant.platform.api.LocalOacrAccessor

import java.io.IOException

@JvmName("doDestroy")
internal fun AssistantService.doDestroy() {
    // Returns without any cleanup when destroyed is already true.
    if (destroyed) {
        return
    }
    destroyFlag.set(true)
    // Receiver and registry teardown runs under lock, so it cannot interleave with other code
    // synchronized on the same lock.
    synchronized(lock) {
        // This return leaves doDestroy itself, not just the synchronized block, so none of the
        // later client, bus, manager or AuthServiceClient cleanup runs when services were never
        // started.
        if (!servicesStarted) {
            return
        }

        // The same whole-method early exit applies when the foreground phase never started.
        if (!foregroundStarted) {
            return
        }

        // The UI-lifecycle and recording receivers and the audio source are torn down only when
        // audioSourceReady, and each receiver only if it is non-null.
        if (audioSourceReady) {
            uILifecycleReceiver?.let { receiver -> AppContext.appContext().unregisterReceiver(receiver) }
            recordingReceiver?.let { receiver ->
                AppContext.appContext().unregisterReceiver(receiver)
            }

            // A failing close is logged and teardown continues, so an IOException does not stop
            // the remaining unregistration.
            try {
                loggedAudioSource.close()
            } catch (e: IOException) {
                LoggerFacade.logErrorThrowable("AssistantService", "doDestroy: ", e)
            }
        }

        settingsReceiver?.let { adapter ->
            AppContext.appContext().unregisterReceiver(adapter)
        }
        settingsReceiver = null

        // Four handler and event-type pairs come off the registry's own bus before the registry
        // reference is dropped.
        sharedSdkRegistry?.let { b ->
            val eventRegistry = b.messageBus
            eventRegistry.unregister(b.eventStartHandler, OwnerRefA::class.java)
            eventRegistry.unregister(b.eventEndHandler, OwnerRefB::class.java)
            eventRegistry.unregister(b.speechEndHandler, CancelEvent::class.java)
            eventRegistry.unregister(
                b.speechRequestHandler,
                MessageArgs::class.java,
            )
        }

        sharedSdkRegistry = null
        // This flag lives on AssistantService rather than on this instance, so it is reset
        // class-wide.
        AssistantService.receiversRegistered = false
    }

    spanManager?.let { vm ->
        val state = vm.activeNode
        // StopDictationEvent is posted here, while stopTranscriptionSubscriber is still
        // registered; it is unregistered further down.
        if (state != null && state.isDictating) {
            eventBus.post(StopDictationEvent())
        }
    }

    val client = assistantClient
    if (client != null) {
        // Locks on the client object itself, so this cleanup cannot overlap other code
        // synchronized on that client.
        synchronized(client) {
            LoggerFacade.logDebugMessage("OculusAssistantSDKClient", "cleaning up")
            client.eventBus.unregister(client.voiceSettingsKey)
            LoggerFacade.logDebugMessage("OculusAssistantSDKClient", "shutting down")
            // An initialized client is shut down directly; otherwise an
            // AssistantStateSuspendLambda for the client is launched in its sessionScope instead.
            if (client.initialized) {
                client.client.shutdown()
            } else {
                CoroutineLauncher.launch(
                    AssistantStateSuspendLambda.newInstance(client, null, 16),
                    client.sessionScope,
                )
            }
        }
    }

    assistantClient = null
    // Undoes the local OACR wiring: the accessor's client becomes null, its counter returns to 0
    // and the flag is cleared.
    if (useLocalOacr) {
        LoggerFacade.logDebugFormat1(
            "null",
            "LocalOacrAccessor",
            "setting assistant client to %s",
        )
        LocalOacrAccessor.client = null
        LocalOacrAccessor.counter.set(0)
        useLocalOacr = false
    }

    // Each service-bus subscriber is removed together with the event type it was registered for.
    eventBus.unregister(stateSubscriber, VoiceReadinessQuery::class.java)
    eventBus.unregister(
        submitTranscriptionFeedback,
        SubmitFeedbackEvent::class.java,
    )
    eventBus.unregister(
        startTranscriptionSubscriber,
        ConfigurationCreator::class.java,
    )
    eventBus.unregister(
        stopTranscriptionSubscriber,
        StopDictationEvent::class.java,
    )
    eventBus.unregister(privacyAcceptedTarget, SelfSupplierB::class.java)
    eventBus.unregister(privacyDeclinedTarget, SelfSupplierA::class.java)
    eventBus.unregister(errorSubscriber, ErrorInfo::class.java)

    val typeaheadSession = typeaheadProvider
    if (typeaheadSession != null) {
        val bus = typeaheadSession.messageBus
        bus.unregister(typeaheadSession.typeAheadStateHandler, TypeAheadState::class.java)
        bus.unregister(typeaheadSession.transcriptionHandler, ScoresResult::class.java)
        bus.unregister(typeaheadSession.eventStartHandler, OwnerRefA::class.java)
        bus.unregister(typeaheadSession.eventEndHandler, OwnerRefB::class.java)
    }

    spanManager?.let { span ->
        val mVar = span.eventBus
        mVar.unregister(span.startHandler, OwnerRefA::class.java)
        mVar.unregister(span.endHandler, OwnerRefB::class.java)
        // The span is handed to bindNode with null before the field is cleared below.
        SpanManager.bindNode(null, span)
    }

    spanManager = null
    speechSession?.let { session ->
        val bus2 = session.messageBus
        bus2.unregister(session.eventStartHandler, OwnerRefA::class.java)
        bus2.unregister(session.eventEndHandler, OwnerRefB::class.java)
        bus2.unregister(session.speechRequestHandler, SpeechRequest::class.java)
        bus2.unregister(session.cancelHandler, CancelEvent::class.java)
    }

    // Unregistration is left to the handler's own unregister method.
    voiceCommandHandler?.let { handler ->
        handler.unregister()
    }

    WakeWordFeature.listener = null

    // entryManager and appSdkEntryManager are used without null checks; let only scopes a local
    // bus variable.
    entryManager.let { manager ->
        val mVar3 = manager.assistantMessageBus
        mVar3.unregister(
            manager.subscriberLeftSubscriber,
            OwnerRefC::class.java,
        )
        mVar3.unregister(
            manager.subscriberCallbackSubscriber,
            BundleHolder::class.java,
        )
        mVar3.unregister(
            manager.acpReadySubscriber,
            SelfReference::class.java,
        )
    }

    appSdkEntryManager.let { manager2 ->
        val eventBus = manager2.eventBus
        // This bus removes handlers without an event type, unlike the other buses in this method.
        eventBus.unregister(manager2.onReadyHandler)
        eventBus.unregister(manager2.onStateChangedHandler)
        eventBus.unregister(manager2.assistantSubscriberHandler)
        eventBus.unregister(manager2.assistantUnsubscriberHandler)
        eventBus.unregister(manager2.onMessageHandler)
    }

    // The first commit also shut down assistantBridge, eventBus, experimentStore.store and
    // connectionMonitor here; this service has no bridge or connection monitor, and its bus and
    // settings store are the process's, which stay up.
    // Close is skipped when no shared instance exists; the field is cleared either way.
    AuthServiceClient.sharedInstance?.close()
    AuthServiceClient.sharedInstance = null
}
