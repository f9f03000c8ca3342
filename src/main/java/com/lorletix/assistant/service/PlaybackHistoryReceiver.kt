/*
 * Broadcast receiver spec for the QUEUE_MIC_LOG action. It only logs the requested playback name
 * and plays nothing.
 */
package com.lorletix.assistant.service

import android.content.Context
import android.content.Intent
import app.assistant.LoggerFacade as AssistantLog
import app.assistant.BroadcastContext
import app.assistant.BroadcastReceiverSpec

class PlaybackHistoryReceiver(private val service: AssistantService) :
    BroadcastReceiverSpec {
  override val intentFilters: ArrayList<String>
    get() = arrayListOf("com.lorletix.assistant.QUEUE_MIC_LOG")

  override fun onReceive(context: Context?, intent: Intent, broadcastContext: BroadcastContext?) {
    // getStringExtra yields null when the extra is absent, and that null is passed straight to the
    // log call.
    val requestedPlaybackName = intent.getStringExtra("playback_name")

    AssistantLog.logDebugFormat(requestedPlaybackName, "AssistantService", "Received request to play history file: %s")
  }
}
