/*
 * Singleton event listener whose onEvent ignores its source and event and does nothing.
 */
package com.lorletix.assistant.service

import app.assistant.ArgsSerializable as Event
import app.assistant.EventListener
import app.assistant.EventSource2 as EventSource

object NoOpEventListener : EventListener {
  override fun onEvent(src: EventSource?, event: Event?) = Unit
}
