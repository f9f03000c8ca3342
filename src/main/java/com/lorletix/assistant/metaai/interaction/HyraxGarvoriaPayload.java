/*
 * Holds a session id, an interaction id, a payload string and an optional transcription. The
 * mask-checked constructor requires the first three and copies the transcription only when its
 * presence bit is set, leaving it null otherwise. Unlike the other three fields, transcription is
 * not final, and it still takes part in equals, hashCode and toString.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.Errors;
import app.assistant.HyraxGarvoriaPayloadSerializer;
import app.assistant.MissingFieldReporter;
import app.assistant.Preconditions2;
import app.assistant.StringUtil;
import app.assistant.ValueHelpers;

public final class HyraxGarvoriaPayload extends AccessConfigBase {
   public static final HyraxGarvoriaPayload$Companion Companion = new HyraxGarvoriaPayload$Companion(0);
   public final String garvoriaPayload;
   public final String interactionId;
   public final String sessionId;
   /**
    * Stays at Java's default null when the input lacked it; being public and mutable, writes to it
    * change the equals and hashCode results of an instance already kept in a hash-based
    * collection.
    */
   public String transcription;

   // Deserialization constructor: seenMask flags which fields were present in the input.
   public HyraxGarvoriaPayload(String sessionId, String interactionId, String garvoriaPayload, String transcription, int seenMask) {
      super(0);
      // Mask 7 covers bits 0 through 2, so sessionId, interactionId and garvoriaPayload are required.
      // Bit 3 marks transcription, which is optional.
      if (7 != (seenMask & 7)) {
         MissingFieldReporter.report(HyraxGarvoriaPayloadSerializer.descriptor, seenMask, 7);
         throw Errors.createAndThrow();
      }

      this.sessionId = sessionId;
      this.interactionId = interactionId;
      this.garvoriaPayload = garvoriaPayload;
      // Without bit 8 the transcription argument is dropped even if non-null: seenMask 7 leaves
      // the field null, while seenMask 15 stores the argument.
      if ((seenMask & 8) != 0) {
         this.transcription = transcription;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HyraxGarvoriaPayload)) {
         return false;
      } else {
         HyraxGarvoriaPayload payload = (HyraxGarvoriaPayload)other;
         if (!Preconditions2.areEqual(this.sessionId, payload.sessionId)) {
            return false;
         } else if (!Preconditions2.areEqual(this.interactionId, payload.interactionId)) {
            return false;
         } else if (!Preconditions2.areEqual(this.garvoriaPayload, payload.garvoriaPayload)) {
            return false;
         } else {
            return Preconditions2.areEqual(this.transcription, payload.transcription);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = CommonHelpers.hashString(this.sessionId);
      int hash1 = StringUtil.combineStringHash(this.interactionId, hash);
      // The three required fields are chained through hashString and combineStringHash, and
      // transcription, which may be null, is added on through CommonUtils.stringHashOrZero instead
      // of joining the chain.
      return StringUtil.combineStringHash(this.garvoriaPayload, hash1) + CommonUtils.stringHashOrZero(this.transcription);
   }

   @Override
   public final String toString() {
      StringBuilder builder = ValueHelpers.newStringBuilder();
      builder.append("HyraxGarvoriaPayload(");
      builder.append("sessionId=");
      builder.append(this.sessionId);
      builder.append(", ");
      builder.append("interactionId=");
      builder.append(this.interactionId);
      builder.append(", ");
      builder.append("garvoriaPayload=");
      builder.append(this.garvoriaPayload);
      builder.append(", ");
      builder.append("transcription=");
      return CommonUtils.appendParenCloseChar(this.transcription, builder);
   }
}
