/*
 * Describes a header with a method name, a stream handler and an optional sandbox value. The
 * serializer path checks a presence mask and nulls sandbox when its bit is absent, while the
 * two-argument constructor fixes method to "Hyrax" and stores the caller's stream handler and
 * sandbox as given. equals, hashCode and toString cover the three fields in the order method,
 * streamHandler, sandbox.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.Errors;
import app.assistant.HyraxHeaderSerializer;
import app.assistant.MissingFieldReporter;
import app.assistant.Preconditions2;
import app.assistant.StringUtil;
import app.assistant.ValueHelpers;

public final class HyraxHeader extends AccessConfigBase {
   public static final HyraxHeader$Companion Companion = new HyraxHeader$Companion(0);
   public final String method;
   public final String sandbox;
   public final String streamHandler;

   // Deserialization constructor: seenMask flags which fields were present in the input.
   public HyraxHeader(String method, String streamHandler, String sandbox, int seenMask) {
      super(0);
      // Mask 3 makes the two required fields, method and streamHandler, mandatory; seenMask 5
      // lacks bit 1, 5 & 3 = 1, so the report and throw run.
      if (3 != (seenMask & 3)) {
         MissingFieldReporter.report(HyraxHeaderSerializer.descriptor, seenMask, 3);
         throw Errors.createAndThrow();
      }

      this.method = method;
      this.streamHandler = streamHandler;
      // Bit 4 marks sandbox: seenMask 3 forces sandbox to null whatever was passed, and seenMask 7
      // keeps the argument.
      if ((seenMask & 4) == 0) {
         sandbox = null;
      }

      this.sandbox = sandbox;
   }

   /**
    * Performs no presence check, so a null sandbox or stream handler is stored as is; method is
    * always "Hyrax" on this path.
    */
   public HyraxHeader(String streamHandler, String sandbox) {
      super(0);
      this.method = "Hyrax";
      this.streamHandler = streamHandler;
      this.sandbox = sandbox;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HyraxHeader)) {
         return false;
      } else {
         HyraxHeader header = (HyraxHeader)other;
         if (!Preconditions2.areEqual(this.method, header.method)) {
            return false;
         } else if (!Preconditions2.areEqual(this.streamHandler, header.streamHandler)) {
            return false;
         } else {
            return Preconditions2.areEqual(this.sandbox, header.sandbox);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = CommonHelpers.hashString(this.method);
      // sandbox may be null and is added through CommonUtils.stringHashOrZero after method and
      // streamHandler are chained.
      return StringUtil.combineStringHash(this.streamHandler, hash) + CommonUtils.stringHashOrZero(this.sandbox);
   }

   @Override
   public final String toString() {
      StringBuilder builder = ValueHelpers.newStringBuilder();
      builder.append("HyraxHeader(");
      builder.append("method=");
      builder.append(this.method);
      builder.append(", ");
      builder.append("streamHandler=");
      builder.append(this.streamHandler);
      builder.append(", ");
      builder.append("sandbox=");
      return CommonUtils.appendParenCloseChar(this.sandbox, builder);
   }
}
