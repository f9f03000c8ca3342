/*
 * Binder interface for sending single messages, and for subscribing or unsubscribing an
 * IAssistantCallback by request type and request id.
 */
package com.facebook.assistant.sdk.app.aidl;

import android.os.IInterface;

public interface IAssistantIpc extends IInterface {
  public static final String DESCRIPTOR = "com.facebook.assistant.sdk.app.aidl.IAssistantIpc";

  void message(String requestType, byte[] request, byte[] clientHmacExpression);

  void subscribe(String requestType, byte[] request, String requestId, IAssistantCallback callback);

  void unsubscribe(String requestType, String requestId);
}
