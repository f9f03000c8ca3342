package com.lorletix.assistant.service

import X.DictationRequest
import X.VoiceEvent
import app.assistant.ArgsSerializable
import app.assistant.ConfigurationCreator

/**
 * Sets the dictation span up for a StartDictationMessage: its configuration, caller and span type
 * (AssistantService.beforeVoiceProcessingInit). A start without a configuration (the one that
 * follows an accepted privacy notice) keeps the span as it was set up.
 */
class EventDispatchRunnable(private val service: AssistantService, private val event: ArgsSerializable) : Runnable {
  override fun run() {
    val configuration = (event as? ConfigurationCreator)?.configuration ?: return
    service.beforeVoiceProcessingInit(VoiceEvent(DictationRequest(configuration)))
  }
}
