/*
 * Forwards audio input results and errors to native code: both callbacks are native methods tied
 * to the HybridData peer, and the JNI library is loaded when the class initializes.
 */
package com.meta.air.audio;

import app.JniAudioInputCallbacksCompanion;
import app.assistant.NativeLibLoader;

import com.facebook.jni.HybridData;

/** Important NOTE: This class is only meant to be used by JNI code. */
public final class JniAudioInputCallbacks implements AudioInputCallbacks {

  public static final JniAudioInputCallbacksCompanion Companion =
      new JniAudioInputCallbacksCompanion(0);

  public final HybridData mHybridData;

  public JniAudioInputCallbacks(HybridData mHybridData) {
    this.mHybridData = mHybridData;
  }

  @Override
  public native void onResult(AudioInputStreamDesc desc);

  @Override
  public native void onError(String error);

  static {
    NativeLibLoader.load("air_audio_jni");
  }
}
