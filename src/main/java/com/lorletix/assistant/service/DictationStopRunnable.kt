/*
 * Runnable that stops dictation on the service's active span node, and does nothing when the span
 * manager or its active node is null.
 */
package com.lorletix.assistant.service

import app.assistant.ArgsSerializable as Event
import app.assistant.SpanManager

class DictationStopRunnable(private val assistantService: AssistantService, private val event: Event?) : Runnable {
  override fun run() {
    val manager: SpanManager? = assistantService.spanManager
    if (manager != null) {
      val node = manager.activeNode
      if (node != null) {
        node.stopDictation()
      }
    }
  }
}
