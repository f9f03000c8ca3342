/*
 * Forwards playback completion to native code through a native onComplete bound to the HybridData
 * peer; the JNI library is loaded when the class initializes.
 */
package com.meta.air.audio;

import app.JniAudioPlayerCallbackCompanion;
import app.assistant.NativeLibLoader;
import app.assistant.Preconditions2;

import com.facebook.jni.HybridData;

/** Important NOTE: This class is only meant to be used by JNI code. */
public final class JniAudioPlayerCallback implements AudioPlayerCallback {

  public static final JniAudioPlayerCallbackCompanion Companion =
      new JniAudioPlayerCallbackCompanion(0);

  public final HybridData mHybridData;

  public JniAudioPlayerCallback(HybridData mHybridData) {
    // Checks the HybridData argument before storing it, unlike the other JNI wrappers in this
    // package.
    Preconditions2.checkNotNullParameter(mHybridData, 0);
    this.mHybridData = mHybridData;
  }

  @Override
  public native void onComplete();

  static {
    NativeLibLoader.load("air_audio_jni");
  }
}
