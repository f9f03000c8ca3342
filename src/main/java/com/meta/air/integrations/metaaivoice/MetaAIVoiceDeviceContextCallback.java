/*
 * Passes a device context payload from Java into native code: onResult is native and bound to the
 * HybridData peer, and the JNI library is loaded when the class initializes.
 */
package com.meta.air.integrations.metaaivoice;

import app.assistant.DefaultOptions2;
import app.assistant.NativeLibLoader;

import com.facebook.jni.HybridData;

public final class MetaAIVoiceDeviceContextCallback {
  public static final DefaultOptions2 Companion = new DefaultOptions2(0);

  public final HybridData mHybridData;

  public MetaAIVoiceDeviceContextCallback(HybridData hybridData) {
    this.mHybridData = hybridData;
  }

  public final native void onResult(byte[] deviceContextPayload);

  static {
    NativeLibLoader.load("air_metaaivoice_jni");
  }
}
