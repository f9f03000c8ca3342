/*
 * Wraps a single kotlinx.serialization JsonElement as the amendment's data. One constructor serves
 * the serializer path and checks a presence mask; the other takes the element directly and passes
 * it to Preconditions2.checkParameter first. Equality, hashing and text all defer to the wrapped
 * element.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.CommonUtils;
import app.assistant.Errors;
import app.assistant.HyraxAmendmentSerializer;
import app.assistant.MissingFieldReporter;
import app.assistant.Preconditions2;
import app.assistant.ValueHelpers;

import kotlinx.serialization.json.JsonElement;

public final class HyraxAmendment extends AccessConfigBase {
   public static final HyraxAmendment$Companion Companion = new HyraxAmendment$Companion(0);
   public final JsonElement data;

   // Deserialization constructor: seenMask flags which fields were present in the input.
   public HyraxAmendment(JsonElement data, int seenMask) {
      super(0);
      // Bit 0 is the only field bit, so seenMask must be odd; seenMask 0 or 2 reaches the report
      // and throw.
      if (1 != (seenMask & 1)) {
         MissingFieldReporter.report(HyraxAmendmentSerializer.descriptor, seenMask, 1);
         throw Errors.createAndThrow();
      }

      this.data = data;
   }

   public HyraxAmendment(JsonElement data) {
      super(0);
      Preconditions2.checkParameter(data, 0);
      this.data = data;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HyraxAmendment)) {
         return false;
      } else {
         return Preconditions2.areEqual(this.data, ((HyraxAmendment)other).data);
      }
   }

   @Override
   public final int hashCode() {
      // data is dereferenced directly, so a null element would throw NullPointerException here
      // even though equals goes through Preconditions2.areEqual.
      return this.data.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = ValueHelpers.newStringBuilder();
      builder.append("HyraxAmendment(");
      builder.append("data=");
      return CommonUtils.appendParenCloseChar(this.data, builder);
   }
}
