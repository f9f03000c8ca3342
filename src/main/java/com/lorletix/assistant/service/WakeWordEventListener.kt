/*
 * On any event, queues a DictationStopRunnable that carries that event on the service's
 * voice-ready queue, and that runnable then stops dictation on the active node.
 */
package com.lorletix.assistant.service

import app.assistant.ArgsSerializable as Event
import app.assistant.EventListener
import common.EventRunnableQueue
import app.assistant.EventSource2 as EventSource

class WakeWordEventListener(private val assistantService: AssistantService) : EventListener {
  override fun onEvent(src: EventSource?, event: Event?) {
    val queue: EventRunnableQueue = assistantService.voiceReadyQueue
    val stopRunnable = DictationStopRunnable(assistantService, event)
    queue.runOrQueue(stopRunnable)
  }
}
