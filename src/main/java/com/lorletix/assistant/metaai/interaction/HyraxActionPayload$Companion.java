/*
 * Hands out the shared HyraxActionPayloadSerializer.INSTANCE from serializer(); both constructors
 * have empty bodies, and the int argument is ignored.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.DescribedSerializer;
import app.assistant.HyraxActionPayloadSerializer;

public final class HyraxActionPayload$Companion {
   public HyraxActionPayload$Companion() {
   }

   public final DescribedSerializer serializer() {
      return HyraxActionPayloadSerializer.INSTANCE;
   }

   public HyraxActionPayload$Companion(int unused) {
   }
}
