/*
 * Runs the delayed wake-word setup. It initialises the voice assistant manager when the feature is
 * enabled, logs any Exception, and calls finishDelayedInit afterwards so such a failure does not
 * hold back the rest of the delayed init.
 */
package com.lorletix.assistant.service

import app.assistant.LoggerFacade as AssistantLog
import app.assistant.WakeWordFeature

import com.lorletix.os.VoiceAssistantManager

class DelayedWakeWordInit(private val service: AssistantService) : Runnable {
    override fun run() {
        try {
            if (WakeWordFeature.isEnabled()) {
                VoiceAssistantManager().initialize(true)
            }
        } catch (e: Exception) {
            AssistantLog.logErrorThrowable("WakeWordStartupReceiver", "Failed initializing VoiceAssistantManager and wake word", e)
        }
        service.finishDelayedInit()
    }
}
