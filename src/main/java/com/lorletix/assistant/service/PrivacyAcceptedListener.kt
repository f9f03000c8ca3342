/*
 * On privacy acceptance, logs the event and posts a new configuration message on the service event
 * bus. It then stops privacyAcceptedTarget from receiving SelfSupplierB events. Finally it
 * announces PrivacyAcceptedEvent on the separate event registry.
 */
package com.lorletix.assistant.service

import app.assistant.ArgsSerializable
import app.assistant.ConfigurationCreator
import app.assistant.EventListener
import app.assistant.EventSource2 as EventSource
import app.assistant.LoggerFacade
import app.assistant.SelfSupplierB
import X.PrivacyAcceptedEvent

internal class PrivacyAcceptedListener(private val service: AssistantService) : EventListener {
  override fun onEvent(eventSource: EventSource, args: ArgsSerializable?) {
    LoggerFacade.logInfoMessage("AssistantService", "TranscriptionPrivacyAcceptedMessage")
    // The configuration message is posted before this listener (privacyAcceptedTarget) unregisters itself.
    service.eventBus.post(ConfigurationCreator())
    // After this call, later SelfSupplierB posts no longer reach privacyAcceptedTarget.
    service.eventBus.unregister(service.privacyAcceptedTarget, SelfSupplierB::class.java)
    service.eventRegistry.post(PrivacyAcceptedEvent())
  }
}
