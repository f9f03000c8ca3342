/*
 * Gives access to HyraxPayloadSerializer.INSTANCE via serializer(); neither constructor does
 * anything, and the int argument is ignored.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.DescribedSerializer;
import app.assistant.HyraxPayloadSerializer;

public final class HyraxPayload$Companion {
   public HyraxPayload$Companion() {
   }

   public final DescribedSerializer serializer() {
      return HyraxPayloadSerializer.INSTANCE;
   }

   public HyraxPayload$Companion(int unused) {
   }
}
