package com.lorletix.assistant.service

import app.assistant.CoroutineDelay

@JvmName("hideAttenSystemAfterDelay")
internal suspend fun hideAttenSystemAfterDelay() {
    // This only suspends for 100 ms before the caller resumes.
    CoroutineDelay.delay(100L)
}
