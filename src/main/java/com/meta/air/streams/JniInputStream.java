package com.meta.air.streams;

import app.JniInputStreamCompanion;
import app.assistant.NativeLibLoader;

import com.facebook.jni.HybridData;

import java.nio.ByteBuffer;

/** Important NOTE: This class is only meant to be used by JNI code. */
public final class JniInputStream {

  public static final JniInputStreamCompanion Companion = new JniInputStreamCompanion(0);

  /**
   * fbjni locates the native peer by this exact field name.
   */
  public final HybridData mHybridData;

  public JniInputStream(HybridData mHybridData) {
    this.mHybridData = mHybridData;
  }

  public native void read(ByteBuffer buffer);

  static {
    // Loads the same library as JniOutputStream, so either class may be initialized first.
    NativeLibLoader.load("air_streams_jni");
  }
}
