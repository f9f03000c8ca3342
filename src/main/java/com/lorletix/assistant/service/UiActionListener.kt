/*
 * Handles UI surface and layer events by logging them; no branch calls into the assistant or
 * changes service state. onSurfaceEvent logs every event and adds stop messages only for hidden
 * attention-system surfaces. onLayerEvent logs two named layer events and ignores all others.
 * Surface close events are ignored entirely.
 */
package com.lorletix.assistant.service

import app.assistant.CommonUtils
import app.assistant.LogUtils
import app.assistant.LoggerFacade
import app.assistant.UiActionListenerBase
import app.assistant.ValueHelpers

class UiActionListener(private val service: AssistantService) : UiActionListenerBase() {
  override fun onSurfaceEvent(eventName: String, extra: String, hostId: String?) {
    LoggerFacade.logInfoMessage(
        "AssistantService",
        CommonUtils.concatTwoToString(
            "Assistant UI onSurfaceEvent - ", eventName, ValueHelpers.newStringBuilder()))
    // Both conditions must hold; a hidden event with a null host id gets only the first log line.
    if ("SURFACE_HIDDEN" == eventName && hostId != null) {
      // Only these two exact host ids lead to the stop messages; any other host is logged once and
      // left alone.
      if ("exp-attn-system" == hostId || "attention-system-surface" == hostId) {
        LogUtils.logConcat(
            "Stopping Assistant with onSurfaceEvent - ", hostId, "AssistantService")
        LoggerFacade.logInfoFormat1("system", "AssistantService", "Stopping Assistant by %s")
        LoggerFacade.logInfoMessage(
            "AssistantService", "Not active, not calling SDK stopAssistant")
      }
    }
  }

  override fun onSurfaceCloseEvent(
      hostId: String,
      surfaceId: String,
      developerIdNullable: String?,
      additionalArgJson: String
  ) {}

  override fun onLayerEvent(eventName: String, additionalArgJson: String) {
    // The matches are exact, case-sensitive string comparisons, and any other event name produces
    // no log at all.
    if ("ATTENTION_SYSTEM_DESTROYED" == eventName) {
      LoggerFacade.logInfoFormat1("system", "AssistantService", "Stopping Assistant by %s")
      LoggerFacade.logInfoMessage(
          "AssistantService", "Not active, not calling SDK stopAssistant")
    } else if ("MAIN_LAYER_DESTROYED" == eventName) {
      LoggerFacade.logInfoMessage(
          "AssistantService", "Assistant UI onLayerEvent - MAIN_LAYER_DESTROYED")
    }
  }
}
