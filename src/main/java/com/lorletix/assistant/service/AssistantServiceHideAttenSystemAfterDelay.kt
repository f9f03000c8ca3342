/*
 * Suspends the calling coroutine for 100 ms and does nothing else.
 */
package com.lorletix.assistant.service

import kotlinx.coroutines.delay

@JvmName("hideAttenSystemAfterDelay")
internal suspend fun hideAttenSystemAfterDelay() {
    delay(100L)
}
