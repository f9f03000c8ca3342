/*
 * Provides one shared Runnable whose run has no effect.
 */
package com.lorletix.assistant.service

object PostTtsInitExecuteRunnable : Runnable {
  override fun run() {}
}
