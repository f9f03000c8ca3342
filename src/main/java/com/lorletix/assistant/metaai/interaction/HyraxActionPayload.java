/*
 * Carries four string fields tied to one action: a session id, an interaction id, an action id and
 * the action payload text. The only constructor is the mask-checked one, which requires every
 * field, so no member is defaulted or optional. equals, hashCode and toString walk the fields in
 * the same order: sessionId, interactionId, actionId, actionPayload.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.Errors;
import app.assistant.HyraxActionPayloadSerializer;
import app.assistant.MissingFieldReporter;
import app.assistant.Preconditions2;
import app.assistant.StringUtil;
import app.assistant.ValueHelpers;

public final class HyraxActionPayload extends AccessConfigBase {
   public static final HyraxActionPayload$Companion Companion = new HyraxActionPayload$Companion(0);
   public final String actionId;
   public final String actionPayload;
   public final String interactionId;
   public final String sessionId;

   // Deserialization constructor: seenMask flags which fields were present in the input.
   public HyraxActionPayload(String sessionId, String interactionId, String actionId, String actionPayload, int seenMask) {
      super(0);
      // Mask 15 spans bits 0 through 3, one per field; seenMask 11 lacks bit 2, 11 & 15 = 11, so
      // the missing field is reported against the serializer descriptor and construction fails
      // with the throw.
      if (15 != (seenMask & 15)) {
         MissingFieldReporter.report(HyraxActionPayloadSerializer.descriptor, seenMask, 15);
         throw Errors.createAndThrow();
      }

      this.sessionId = sessionId;
      this.interactionId = interactionId;
      this.actionId = actionId;
      this.actionPayload = actionPayload;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HyraxActionPayload)) {
         return false;
      } else {
         HyraxActionPayload payload = (HyraxActionPayload)other;
         if (!Preconditions2.areEqual(this.sessionId, payload.sessionId)) {
            return false;
         } else if (!Preconditions2.areEqual(this.interactionId, payload.interactionId)) {
            return false;
         } else if (!Preconditions2.areEqual(this.actionId, payload.actionId)) {
            return false;
         } else {
            return Preconditions2.areEqual(this.actionPayload, payload.actionPayload);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is seeded from sessionId by CommonHelpers.hashString, and each later field is
      // folded in with combineStringHash, ending with ValueHelpers.hashString for actionPayload;
      // keep this order aligned with equals when adding fields.
      int hash = CommonHelpers.hashString(this.sessionId);
      int hash1 = StringUtil.combineStringHash(this.interactionId, hash);
      int hash2 = StringUtil.combineStringHash(this.actionId, hash1);
      return ValueHelpers.hashString(this.actionPayload, hash2);
   }

   @Override
   public final String toString() {
      // Emits the class name and each field as name=value in declaration order, with the last
      // value and the closing left to CommonUtils.appendParenCloseChar.
      StringBuilder builder = ValueHelpers.newStringBuilder();
      builder.append("HyraxActionPayload(");
      builder.append("sessionId=");
      builder.append(this.sessionId);
      builder.append(", ");
      builder.append("interactionId=");
      builder.append(this.interactionId);
      builder.append(", ");
      builder.append("actionId=");
      builder.append(this.actionId);
      builder.append(", ");
      builder.append("actionPayload=");
      return CommonUtils.appendParenCloseChar(this.actionPayload, builder);
   }
}
