/*
 * Dispatches each incoming event, then decides whether transcription may start. Unless the AR
 * shell package is installed, a user who has neither the privacy acknowledgement nor user_in_nux
 * set gets PrivacyAcknowledgeRunnable on the activation queue. Every other user gets
 * TranscriptionStartRunnable on the voice-ready queue.
 */
package com.lorletix.assistant.service

import android.content.SharedPreferences
import android.content.pm.PackageManager
import app.assistant.AppContext
import app.assistant.ArPackageCache
import app.assistant.ArgsSerializable as Event
import app.assistant.EventListener
import common.EventRunnableQueue
import app.assistant.EventSource2 as EventSource
import app.assistant.AssistantPreferences as SharedPrefs

class PrivacyEventListener(private val assistantService: AssistantService) : EventListener {
  override fun onEvent(src: EventSource?, event: Event) {
    val queue: EventRunnableQueue = assistantService.voiceReadyQueue
    // The event is dispatched first, whatever the privacy check decides.
    val eventRunnable = EventDispatchRunnable(assistantService, event)
    queue.runOrQueue(eventRunnable)
    // Whether the AR shell package is installed; looked up once and cached
    var arShellInstalled = ArPackageCache.installed
    if (arShellInstalled == null) {
      try {
        val packageManager = AppContext.getContext().packageManager
        if (packageManager == null) {
          // The cache becomes false while the local stays null, and the check below treats null
          // the same as not installed.
          ArPackageCache.installed = false
        } else {
          // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
          // the next line means it is installed.
          packageManager.getPackageInfo("com.meta.ar.arshellux", 0)
          arShellInstalled = true
          ArPackageCache.installed = arShellInstalled
        }
      } catch (e: PackageManager.NameNotFoundException) {
        arShellInstalled = false
        ArPackageCache.installed = arShellInstalled
      }
    }
    if (arShellInstalled != true) {
      val preferences: SharedPreferences = SharedPrefs.PREFS
      if (!preferences.getBoolean("transcription_privacy_acknowledge", false) &&
          !preferences.getBoolean("user_in_nux", false)) {
        val privacyRunnable = PrivacyAcknowledgeRunnable(assistantService)
        assistantService.activationQueue.runOrQueue(privacyRunnable)
        // Returning here means no TranscriptionStartRunnable is queued for this event.
        return
      }
    }
    assistantService.voiceReadyQueue.runOrQueue(TranscriptionStartRunnable(assistantService))
  }
}
