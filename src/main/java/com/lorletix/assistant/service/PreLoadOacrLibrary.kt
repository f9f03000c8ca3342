/*
 * Loads the OACR native library at a raised thread priority and logs any Throwable instead of
 * passing it on.
 */
package com.lorletix.assistant.service

import android.os.Process
import app.assistant.LoggerFacade
import app.assistant.NativeLibLoader

class PreLoadOacrLibrary {
  fun run() {
    // Thread id 0 means the calling thread; the saved priority is restored after the load attempt,
    // whether it succeeded or failed.
    val oldThreadPriority = Process.getThreadPriority(0)
    Process.setThreadPriority(-4)
    try {
      NativeLibLoader.loadWithFlags("oacr_oculus_sdk_trim_jni", 16)
    } catch (e: Throwable) {
      LoggerFacade.logErrorThrowable("AssistantService", "Failed to preload OACR native library", e)
    }
    Process.setThreadPriority(oldThreadPriority)
  }
}
