package com.lorletix.assistant.service

import app.assistant.SelfSupplierA
import app.assistant.SelfSupplierB

/**
 * Asks the user to acknowledge the transcription privacy notice before a dictation: it listens for
 * the answer (accepted: SelfSupplierB, declined: SelfSupplierA; each listener stops listening once
 * it has its answer) and shows the privacy dialog.
 */
class PrivacyAcknowledgeRunnable(private val service: AssistantService) : Runnable {
  override fun run() {
    service.eventBus.register(service.privacyAcceptedTarget, SelfSupplierB::class.java)
    service.eventBus.register(service.privacyDeclinedTarget, SelfSupplierA::class.java)
    service.showUserAcknowledgementPrivacy("transcription")
  }
}
