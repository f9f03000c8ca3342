/*
 * Exposes AttentionUISpecSerializer.INSTANCE through serializer(); the int constructor ignores its
 * argument and, like the no-argument one, does nothing.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AttentionUISpecSerializer;
import app.assistant.DescribedSerializer;

public final class AttentionUISpec$Companion {
   public AttentionUISpec$Companion() {
   }

   public final DescribedSerializer serializer() {
      return AttentionUISpecSerializer.INSTANCE;
   }

   public AttentionUISpec$Companion(int unused) {
   }
}
