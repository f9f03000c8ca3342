package com.lorletix.assistant.metaai.interaction;

import app.assistant.DescribedSerializer;
import app.assistant.HyraxGarvoriaPayloadSerializer;

public final class HyraxGarvoriaPayload$Companion {
   public HyraxGarvoriaPayload$Companion() {
   }

   /**
    * Returns HyraxGarvoriaPayloadSerializer.INSTANCE on every call; no serializer is created here.
    */
   public final DescribedSerializer serializer() {
      return HyraxGarvoriaPayloadSerializer.INSTANCE;
   }

   public HyraxGarvoriaPayload$Companion(int unused) {
   }
}
