/*
 * Returns the shared HyraxAmendmentSerializer.INSTANCE from serializer(); both constructors are
 * empty and the int parameter is ignored.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.DescribedSerializer;
import app.assistant.HyraxAmendmentSerializer;

public final class HyraxAmendment$Companion {
   public HyraxAmendment$Companion() {
   }

   public final DescribedSerializer serializer() {
      return HyraxAmendmentSerializer.INSTANCE;
   }

   public HyraxAmendment$Companion(int unused) {
   }
}
