/*
 * Abstract holder for the shared TAG string constant; it declares no other members.
 */
package com.facebook.assistant.oacr;

public abstract class JniSendersKt {
   public static final String TAG = "assistant.AssistantClient";
}
