/*
 * Settings listener that ignores connection changes and changed keys alike, for places that need a
 * listener registered but no reaction.
 */
package com.lorletix.assistant.service

import app.assistant.SettingsChangeListener

class NoOpPreferencesListener : SettingsChangeListener {

  override fun onConnectionEstablished() {
    // Do nothing
  }

  override fun onConnectionLost() {
    // Do nothing
  }

  override fun onChanged(changedKeys: Array<String>) {
    // Do nothing
  }
}
