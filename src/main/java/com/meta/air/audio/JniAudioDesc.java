/*
 * Exposes an audio description held by native code. Each getter forwards to a native method bound
 * to the HybridData peer, so values are read from the native side on every call rather than stored
 * in Java. The audio usage arrives as an integer and is mapped to an AudioUsage constant here.
 */
package com.meta.air.audio;

import app.AudioDescCompanion;
import app.AudioUsage;
import app.assistant.NativeLibLoader;

import com.facebook.jni.HybridData;

/** Important NOTE: This class is only meant to be used by JNI code. */
public final class JniAudioDesc implements AudioDesc {

  public static final AudioDescCompanion Companion = new AudioDescCompanion(0);

  /**
   * Links this object to the native peer that every native getter reads from.
   */
  public final HybridData mHybridData;

  public JniAudioDesc(HybridData mHybridData) {
    this.mHybridData = mHybridData;
  }

  private final native String jgetMimeType();

  private final native int jgetNumChannels();

  private final native int jgetSamplingRate();

  private final native String jgetInteractionId();

  private final native boolean jgetIsInterruptible();

  private final native String jgetSessionId();

  private final native int jgetUsageOrdinal();

  private final native boolean jgetSystemLevelTTS();

  private final native boolean jgetIsLiveSpeechTranslation();

  private final native boolean jgetIsLiveAI();

  static {
    // Loads the JNI library when the class initializes, before any native getter can run.
    NativeLibLoader.load("air_audio_jni");
  }

  @Override
  public String getMimeType() {
    return jgetMimeType();
  }

  @Override
  public int getNumChannels() {
    return jgetNumChannels();
  }

  @Override
  public int getSamplingRate() {
    return jgetSamplingRate();
  }

  @Override
  public AudioUsage getAudioUsage() {
    int x = jgetUsageOrdinal();
    // Only 0 and 2 have their own cases; every other value, including 1 or an out-of-range ordinal
    // such as 5, falls through to TTS.
    switch (x) {
      case 0:
        return AudioUsage.EARCON;
      case 2:
        return AudioUsage.FILLER;
      default:
        return AudioUsage.TTS;
    }
  }

  @Override
  public boolean getSystemLevelTTS() {
    return jgetSystemLevelTTS();
  }

  @Override
  public boolean isInterruptible() {
    return jgetIsInterruptible();
  }

  @Override
  public String getInteractionId() {
    return jgetInteractionId();
  }

  @Override
  public boolean isLiveSpeechTranslation() {
    return jgetIsLiveSpeechTranslation();
  }

  @Override
  public String getSessionId() {
    return jgetSessionId();
  }

  @Override
  public boolean isLiveAI() {
    return jgetIsLiveAI();
  }
}
