/*
 * Binder callback interface that receives a message as a request id, request bytes and HMAC bytes.
 */
package com.facebook.assistant.sdk.app.aidl;

import android.os.IInterface;

public interface IAssistantCallback extends IInterface {
  public static final String DESCRIPTOR = "com.facebook.assistant.sdk.app.aidl.IAssistantCallback";

  void onMessage(String requestId, byte[] request, byte[] clientHmac);
}
