/*
 * Answers a voice processing readiness query. When the service's voice queue reports ready, it
 * posts VoiceIdle on the service event bus. Otherwise it only writes a debug log.
 */
package com.lorletix.assistant.service

import app.assistant.ArgsSerializable
import app.assistant.EventListener
import app.assistant.EventSource2 as EventSource
import app.assistant.LoggerFacade
import app.assistant.VoiceIdle

internal class VoiceProcessingReadinessListener(
    private val service: AssistantService
) : EventListener {
  override fun onEvent(eventSource: EventSource, args: ArgsSerializable?) {
    LoggerFacade.logDebugMessage(
        "AssistantService", "Received AssistantQueryVoiceProcessingReadinessMessage")

    if (service.voiceReadyQueue.ready) {
      LoggerFacade.logDebugMessage(
          "AssistantService",
          "AssistantQueryVoiceProcessingReadinessMessage: VoiceProcessingQueue is ready")

      // Only the ready case posts anything; the not-ready branch sends no message on the bus.
      service.eventBus.post(VoiceIdle())
    } else {
      LoggerFacade.logDebugMessage(
          "AssistantService",
          "AssistantQueryVoiceProcessingReadinessMessage: VoiceProcessingQueue not ready")
    }
  }
}
