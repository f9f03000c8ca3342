package com.lorletix.assistant.service

import common.Event
import app.assistant.EventListener
import common.EventSource

/**
 * Ignores every event, including a null source or event.
 */
object NoOpEventListener : EventListener {
  override fun onEvent(src: EventSource?, event: Event?) = Unit
}
