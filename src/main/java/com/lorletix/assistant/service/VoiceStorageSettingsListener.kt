/*
 * Settings listener that reacts only to changes of voice_interaction_storage_enabled. It logs the
 * current state by reading the device setting, not any value carried with the change.
 */
package com.lorletix.assistant.service

import app.assistant.LoggerFacade as AssistantLog
import app.assistant.SettingsChangeListener

import com.lorletix.assistant.config.AssistantDeviceSettings

class VoiceStorageSettingsListener : SettingsChangeListener {

  override fun onConnectionEstablished() {
    // Do nothing
  }

  override fun onConnectionLost() {
    // Do nothing
  }

  override fun onChanged(changedKeys: Array<String>) {
    // A key that appears more than once in changedKeys is logged once per occurrence.
    for (key in changedKeys) {
      if ("voice_interaction_storage_enabled" == key) {
        AssistantLog.logDebugMessage(
            "AssistantService",
            if (AssistantDeviceSettings.INSTANCE.isVoiceStorageEnabled) {
              "VoiceInteractionStorage Enabled"
            } else {
              "VoiceInteractionStorage Disabled"
            })
      }
    }
  }
}
