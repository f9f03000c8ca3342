/*
 * Wraps a single session id string. The mask-checked constructor requires that one field, while
 * the direct constructor stores whatever string it is given; equality, hashing and text depend on
 * sessionId alone.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.Errors;
import app.assistant.HyraxPayloadSerializer;
import app.assistant.MissingFieldReporter;
import app.assistant.Preconditions2;
import app.assistant.StringUtils;

public final class HyraxPayload extends AccessConfigBase {
   public static final HyraxPayload$Companion Companion = new HyraxPayload$Companion(0);
   public final String sessionId;

   // Deserialization constructor: seenMask flags which fields were present in the input.
   public HyraxPayload(String sessionId, int seenMask) {
      super(0);
      // seenMask must have bit 0 set; seenMask 0 or 2 fails and reaches the report and throw.
      if (1 != (seenMask & 1)) {
         MissingFieldReporter.report(HyraxPayloadSerializer.descriptor, seenMask, 1);
         throw Errors.createAndThrow();
      }

      this.sessionId = sessionId;
   }

   public HyraxPayload(String sessionId) {
      super(0);
      this.sessionId = sessionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HyraxPayload)) {
         return false;
      } else {
         return Preconditions2.areEqual(this.sessionId, ((HyraxPayload)other).sessionId);
      }
   }

   @Override
   public final int hashCode() {
      // sessionId is dereferenced directly, so an instance built with null through the direct
      // constructor throws NullPointerException when hashed.
      return this.sessionId.hashCode();
   }

   @Override
   public final String toString() {
      return StringUtils.concat("HyraxPayload(sessionId=", this.sessionId);
   }
}
