/*
 * Reports an UNKNOWN failure to the service when an event arrives while the service is not
 * running, and does nothing while it is running.
 */
package com.lorletix.assistant.service

import app.assistant.ArgsSerializable
import app.assistant.AssistantFailureReason
import app.assistant.EventListener
import app.assistant.EventSource2 as EventSource
import app.assistant.ValueHelpers

internal class ErrorTypeEventListener(private val service: AssistantService) : EventListener {
  override fun onEvent(eventSource: EventSource, args: ArgsSerializable) {
    if (!service.running.get()) {
      val reason = AssistantFailureReason.UNKNOWN
      try {
        // The report is made only inside this catch, so it happens only when the created exception
        // is an IllegalArgumentException; any other type propagates out of onEvent.
        throw ValueHelpers.createException("getErrorType")
      } catch (e: IllegalArgumentException) {
        AssistantService.reportFailure(service, reason)
      }
    }
  }
}
