package com.lorletix.assistant.service

import app.assistant.ArgsSerializable
import app.assistant.ConfigurationCreator
import app.assistant.EventListener
import app.assistant.EventSource
import app.assistant.LoggerFacade
import app.assistant.SelfSupplierB

internal class PrivacyAcceptedListener(private val service: AssistantService) : EventListener {
  override fun onEvent(eventSource: EventSource, args: ArgsSerializable?) {
    LoggerFacade.logInfoMessage("AssistantService", "TranscriptionPrivacyAcceptedMessage")
    // The configuration message is posted before the bus switches to privacyAcceptedTarget.
    service.messageBus.post(ConfigurationCreator())
    service.messageBus.switchTo(service.privacyAcceptedTarget, SelfSupplierB::class.java)
  }
}
