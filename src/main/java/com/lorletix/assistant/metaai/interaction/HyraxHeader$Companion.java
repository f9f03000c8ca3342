/*
 * serializer() returns the shared HyraxHeaderSerializer.INSTANCE; both constructors have empty
 * bodies, and the int argument is ignored.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.DescribedSerializer;
import app.assistant.HyraxHeaderSerializer;

public final class HyraxHeader$Companion {
   public HyraxHeader$Companion() {
   }

   public final DescribedSerializer serializer() {
      return HyraxHeaderSerializer.INSTANCE;
   }

   public HyraxHeader$Companion(int unused) {
   }
}
