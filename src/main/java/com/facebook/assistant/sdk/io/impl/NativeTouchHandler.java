/*
 * Java side of a native touch handler: the static block loads the oacr_screen_jni library before
 * handle can be called.
 */
package com.facebook.assistant.sdk.io.impl;

import app.assistant.NativeLibLoader;
import app.assistant.ResultPlaceholder;

import com.facebook.jni.HybridData;

/**
 * The native-to-java version of the touch handler.
 */
public final class NativeTouchHandler {
  public static final ResultPlaceholder Companion = new ResultPlaceholder(0);
  /**
   * Holds the native peer used by fbjni.
   */
  public final HybridData mHybridData;

  public final native void handle(long type, int ts);

  static {
    NativeLibLoader.load("oacr_screen_jni");
  }

  public NativeTouchHandler(HybridData mHybridData) {
    this.mHybridData = mHybridData;
  }
}
