package com.lorletix.assistant.service

import app.assistant.NativeLibLoader

/** Loads the fbjni native library. */
@JvmName("doCreate")
internal fun doCreate() {
    // Only the fbjni library is loaded here; no service state is touched.
    NativeLibLoader.ensureLoaded("fbjni")
}
