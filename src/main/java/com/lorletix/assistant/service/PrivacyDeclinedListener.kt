/*
 * On privacy decline, sends a PRIVACY_NOT_ACCEPTED dictation error to the active span node when
 * there is one. It then unregisters the declined target and posts PrivacyDismissedEvent on the
 * event registry.
 */
package com.lorletix.assistant.service

import app.assistant.ArgsSerializable
import app.assistant.AssistantFailureReason
import app.assistant.ErrorInfo
import app.assistant.EventListener
import app.assistant.EventSource2 as EventSource
import app.assistant.LoggerFacade
import app.assistant.SelfSupplierA
import X.PrivacyDismissedEvent
import com.lorletix.assistant.R

internal class PrivacyDeclinedListener(private val service: AssistantService) : EventListener {
  override fun onEvent(eventSource: EventSource, args: ArgsSerializable?) {
    LoggerFacade.logInfoMessage("AssistantService", "TranscriptionPrivacyDeclinedMessage")
    if (AssistantService.debugLogging) {}

    val spanManager = service.spanManager
    // With no span manager or no active node, no error is sent, but the unregister and the
    // dismissed event below still run.
    if (spanManager != null) {
      val error =
          ErrorInfo(
              AssistantFailureReason.PRIVACY_NOT_ACCEPTED.toString(),
              service.getString(R.string.failed_to_submit_data),
              "")
      spanManager.activeNode?.sendDictationError(error)
    }
    service.eventBus.unregister(service.privacyDeclinedTarget, SelfSupplierA::class.java)
    service.eventRegistry.post(PrivacyDismissedEvent())
  }
}
