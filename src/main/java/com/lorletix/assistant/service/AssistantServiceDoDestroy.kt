package com.lorletix.assistant.service

import app.assistant.AppContext
import app.assistant.AuthServiceClient
import app.assistant.AssistantStateSuspendLambda
import app.assistant.ConfigEvent
import app.assistant.ConfigurationCreator
import app.assistant.ConnectEvent
import app.assistant.CancelEvent
import app.assistant.CoroutineLauncher
import app.assistant.LoggerFacade
import app.assistant.MessageArgs
import app.assistant.OwnerRefA
import app.assistant.OwnerRefB
import app.assistant.OwnerRefC
import app.assistant.OwnerRefD
import app.assistant.PlaybackEvent
import app.assistant.SelfReference
import app.assistant.SelfSupplierA
import app.assistant.SelfSupplierB
import app.assistant.SendAudioEvent
import app.assistant.SpanManager
import app.assistant.SpeechEvent
import app.assistant.SpeechRequest
import app.assistant.StopDictationEvent
import app.assistant.SubmitFeedbackEvent
import app.assistant.TypeAheadState
import app.assistant.TypeAheadUpdate
import app.assistant.VoiceCommand
import app.assistant.BundleHolder
import app.assistant.WakeWordFeature

import com.lorletix.assistant.platform.api.LocalOacrAccessor

import java.io.IOException

@JvmName("doDestroy")
internal fun AssistantService.doDestroy() {
    // An already destroyed service skips all teardown.
    if (destroyed) {
        return
    }
    // The flag is raised before the lock is taken, so it stays set even when the checks below
    // return early.
    destroyFlag.set(true)
    // A return inside this block leaves the whole function, so client shutdown and every step
    // after the block are skipped too.
    synchronized(lock) {
        // Returning here leaves the destroy flag raised but performs no other teardown.
        if (!servicesStarted) {
            return
        }

        if (!foregroundStarted) {
            return
        }

        // Audio receivers are unregistered only when the audio source was made ready;
        // recordingReceiver may be absent.
        if (audioSourceReady) {
            AppContext.appContext().unregisterReceiver(uILifecycleReceiver)
            recordingReceiver?.let { receiver ->
                AppContext.appContext().unregisterReceiver(receiver)
            }

            // A failing close is logged and teardown continues.
            try {
                loggedAudioSource.close()
            } catch (e: IOException) {
                LoggerFacade.logErrorThrowable("AssistantService", "doDestroy: ", e)
            }
        }

        settingsReceiver?.let { adapter ->
            AppContext.appContext().unregisterReceiver(adapter)
        }

        sharedSdkRegistry?.let { b ->
            val eventRegistry = b.eventRegistry
            eventRegistry.subscribe(b.startEventSubscriber, OwnerRefA::class.java)
            eventRegistry.subscribe(b.endEventSubscriber, OwnerRefD::class.java)
            eventRegistry.subscribe(b.speechEventSubscriber, ConfigEvent::class.java)
            eventRegistry.subscribe(
                b.responseEventSubscriber,
                MessageArgs::class.java,
            )
            eventRegistry.subscribe(b.connectEventSubscriber, ConnectEvent::class.java)
        }

        // The registry and the static receiversRegistered flag are cleared together while the lock
        // is held.
        sharedSdkRegistry = null
        AssistantService.receiversRegistered = false
    }

    // An active dictation is told to stop before the client and the buses are shut down below.
    spanManager?.let { vm ->
        val state = vm.spanManager
        if (state != null && state.isDictating) {
            eventBus.post(StopDictationEvent())
        }
    }

    val client = assistantClient
    if (client != null) {
        // Holding the client's monitor keeps this shutdown from interleaving with other code
        // synchronized on the same client.
        synchronized(client) {
            LoggerFacade.logDebugMessage("OculusAssistantSDKClient", "cleaning up")
            client.eventBus.unsubscribe(client.voiceSettingsKey)
            LoggerFacade.logDebugMessage("OculusAssistantSDKClient", "shutting down")
            // An uninitialized client is not shut down directly; a coroutine is launched in its
            // session scope instead.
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

    // The field is cleared even when no client existed.
    assistantClient = null
    // The global accessor is reset only if this service attached it, and its counter goes back to
    // zero with it.
    if (localOacrAttached) {
        LoggerFacade.logDebugFormat1(
            "null",
            "LocalOacrAccessor",
            "setting assistant client to %s",
        )
        LocalOacrAccessor.client = null
        LocalOacrAccessor.counter.set(0)
        localOacrAttached = false
    }

    eventBus.subscribe(stateSubscriber, PlaybackEvent::class.java)
    eventBus.subscribe(
        submitTranscriptionFeedback,
        SubmitFeedbackEvent::class.java,
    )
    eventBus.subscribe(
        startTranscriptionSubscriber,
        ConfigurationCreator::class.java,
    )
    eventBus.subscribe(
        stopTranscriptionSubscriber,
        StopDictationEvent::class.java,
    )
    eventBus.subscribe(
        sendTranscriptionAudio,
        SendAudioEvent::class.java,
    )
    eventBus.subscribe(sessionOverride, SelfSupplierB::class.java)
    eventBus.subscribe(composeManager, SelfSupplierA::class.java)
    eventBus.subscribe(graphQLError, SpeechEvent::class.java)

    val typeaheadSession = typeAheadProvider
    if (typeaheadSession != null) {
        val bus = typeaheadSession.eventRegistry
        bus.subscribe(typeaheadSession.typeAheadStateSubscriber, TypeAheadState::class.java)
        bus.subscribe(typeaheadSession.typeAheadUpdateSubscriber, TypeAheadUpdate::class.java)
        bus.subscribe(typeaheadSession.typeAheadStartSubscriber, OwnerRefA::class.java)
        bus.subscribe(typeaheadSession.typeAheadEndSubscriber, OwnerRefD::class.java)
    }

    spanManager?.let { span ->
        val mVar = span.eventBus
        mVar.subscribe(span.startHandler, OwnerRefA::class.java)
        mVar.subscribe(span.endHandler, OwnerRefD::class.java)
        // The span is handed to updateSpan with null before the field is cleared below.
        SpanManager.updateSpan(null, span)
    }

    spanManager = null
    speechSession?.let { session ->
        val bus2 = session.bus
        bus2.subscribe(session.startSubscriber, OwnerRefA::class.java)
        bus2.subscribe(session.endSubscriber, OwnerRefD::class.java)
        bus2.subscribe(session.speechRequestSubscriber, SpeechRequest::class.java)
        bus2.subscribe(session.cancelSubscriber, CancelEvent::class.java)
    }

    voiceCommandHandler?.let { handler ->
        handler.handle(VoiceCommand)
    }

    // The static listener is cleared, so it no longer holds a listener after destroy.
    WakeWordFeature.listener = null

    entryManager?.let { manager ->
        val mVar3 = manager.assistantMessageBus
        mVar3.subscribe(
            manager.subscriberjoinedSubscriber,
            OwnerRefB::class.java,
        )
        mVar3.subscribe(
            manager.subscriberLeftSubscriber,
            OwnerRefC::class.java,
        )
        mVar3.subscribe(
            manager.subscriberCallbackSubscriber,
            BundleHolder::class.java,
        )
        mVar3.subscribe(
            manager.acpReadySubscriber,
            SelfReference::class.java,
        )
    }

    appSdkEntryManager.let { manager2 ->
        val eventBus = manager2.eventBus
        eventBus.unregister(manager2.readyHandler)
        eventBus.unregister(manager2.voiceCommandHandler)
        eventBus.unregister(manager2.subscribeHandler)
        eventBus.unregister(manager2.unsubscribeHandler)
        eventBus.unregister(manager2.postHandler)
    }

    // These shutdowns run after all bus and handler changes above, so those changes reach live
    // buses.
    assistantBridge.shutdown()
    eventBus.shutdown()
    experimentStore.store.flush()
    connectionMonitor.stop()
    // Close is skipped when no shared instance exists; the field is cleared either way.
    AuthServiceClient.sharedInstance?.close()
    AuthServiceClient.sharedInstance = null
}
