package com.facebook.assistant.oacr;

import app.assistant.NativeLibLoader;

import com.facebook.jni.HybridData;
import com.facebook.sgr.rpc.RpcSender;

import java.nio.ByteBuffer;

/**
 * Sends RPC data to the C++ (oacr) code. mHybridData holds the native part instance.
 */
public final class ToCppSender implements RpcSender {

  public static final ToCppSender$Companion Companion = new ToCppSender$Companion(0);

  public final HybridData mHybridData;

  /**
   * Binds a native peer to oacr. The static block below has already loaded the library that
   * initHybrid needs.
   */
  public ToCppSender(Oacr oacr) {
      mHybridData = initHybrid(oacr);
  }

  private final native HybridData initHybrid(Oacr oacr);

  @Override
  public native void send(ByteBuffer buffer);

  static {
      NativeLibLoader.loadLibrary("oacr_rpc_jni");
  }
}
