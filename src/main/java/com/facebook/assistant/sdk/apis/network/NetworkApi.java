/*
 * Forwards inter-device network events and network status from a host to native code. Each static
 * method checks its arguments, casts the host to AssistantClient and passes that client's oacr
 * field, with the payload, to the matching native method.
 */
package com.facebook.assistant.sdk.apis.network;

import app.assistant.AssistantClient;
import assistant.AssistantHost;
import app.assistant.NativeLibLoader;
import app.assistant.Preconditions2;

import com.facebook.assistant.oacr.Oacr;

import java.nio.ByteBuffer;

public abstract class NetworkApi {
  public static final boolean init;

  static {
    // init records what NativeLibLoader.loadLibrary returned for network_api_jni, the library that
    // must be loaded before the native methods below can run.
    init = NativeLibLoader.loadLibrary("network_api_jni");
  }

  public static final void handleInterDeviceNetworkEvent(AssistantHost host, ByteBuffer data) {
    Preconditions2.checkNotNull(host, data);
    // This cast throws ClassCastException for any AssistantHost that is not an AssistantClient.
    AssistantClient assistantClient = (AssistantClient) host;
    Oacr oacr = assistantClient.oacr;
    handleInterDeviceNetworkEventNative(oacr, data);
  }

  public static final native void handleInterDeviceNetworkEventNative(Oacr oacr, ByteBuffer data);

  public static final void setNetworkStatus(AssistantHost host, int status) {
    Preconditions2.checkNotNullAt(host, 0);
    AssistantClient assistantClient = (AssistantClient) host;
    Oacr oacr = assistantClient.oacr;
    setNetworkStatusNative(oacr, status);
  }

  public static final native void setNetworkStatusNative(Oacr oacr, int status);
}
