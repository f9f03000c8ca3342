/*
 * Applies the service's wake word setting first, and then marks wake word as enabled in the shared
 * device settings.
 */
package com.lorletix.assistant.service

import com.lorletix.assistant.config.AssistantDeviceSettings

internal class ToggleWakeWordRunnable(private val service: AssistantService) : Runnable {
  override fun run() {
    AssistantService.applyWakeWordSetting(service)
    AssistantDeviceSettings.INSTANCE.setWakeWordEnabled(true)
  }
}
