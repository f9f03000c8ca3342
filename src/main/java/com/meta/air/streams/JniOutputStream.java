package com.meta.air.streams;

import app.JniOutputStreamCompanion;
import app.assistant.NativeLibLoader;

import com.facebook.jni.HybridData;

import java.nio.ByteBuffer;

/** Important NOTE: This class is only meant to be used by JNI code. */
public final class JniOutputStream implements OutputStream {

  public static final JniOutputStreamCompanion Companion = new JniOutputStreamCompanion(0);

  /**
   * fbjni locates the native peer by this exact field name.
   */
  public final HybridData mHybridData;

  public JniOutputStream(HybridData mHybridData) {
    this.mHybridData = mHybridData;
  }

  @Override
  public native void write(ByteBuffer buffer);

  @Override
  public native void close();

  static {
    // Loads the same library as JniInputStream, so either class may be initialized first.
    NativeLibLoader.load("air_streams_jni");
  }
}
