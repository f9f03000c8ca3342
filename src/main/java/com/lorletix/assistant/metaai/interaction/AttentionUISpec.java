/*
 * Holds a fixed description of an attention UI element: a state, icon, message, display duration,
 * animate and hit-test flags, an interaction id and a target string. Code builds it either with
 * the four-argument constructor, which fixes duration, animate, hitTestable and target itself, or
 * through the serializer path, which passes a presence mask that is checked before any field is
 * set. equals, hashCode and toString all cover the same eight fields in the same order.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.AttentionUISpecSerializer;
import app.assistant.CommonUtils;
import app.assistant.DescribedSerializer;
import app.assistant.EnumDescriptorSerializer;
import app.assistant.Errors;
import app.assistant.MissingFieldReporter;
import app.assistant.Preconditions2;
import app.assistant.StringUtil;
import app.assistant.ValueHelpers;

public final class AttentionUISpec extends AccessConfigBase {
   public static final AttentionUISpec$Companion Companion;
   public static final DescribedSerializer[] childSerializers;
   public final boolean animate;
   public final int duration;
   public final boolean hitTestable;
   public final String interactionId;
   public final String message;
   public final AttentionUIState state;
   public final StateIcon stateIcon;
   public final String target;

   static {
      Companion = new AttentionUISpec$Companion(0);
      // One serializer slot per field, eight in all; slot 0 gets an enum serializer built from
      // AttentionUIState.values() under the enum's qualified name, and the other seven slots stay
      // null.
      DescribedSerializer[] serializers = new DescribedSerializer[8];
      AttentionUIState[] states = AttentionUIState.values();
      Preconditions2.checkParameter(states, 1);
      serializers[0] = new EnumDescriptorSerializer("com.lorletix.assistant.metaai.interaction.AttentionUIState", states);
      serializers[1] = null;
      serializers[2] = null;
      serializers[3] = null;
      serializers[4] = null;
      serializers[5] = null;
      serializers[6] = null;
      serializers[7] = null;
      childSerializers = serializers;
   }

   /**
    * The caller supplies state, icon, message and interaction id, while duration is fixed at
    * 120000, animate and hitTestable at true, and target at the same string the deserialization
    * path uses when bit 128 is absent.
    */
   public AttentionUISpec(AttentionUIState state, StateIcon stateIcon, String message, String interactionId) {
      super(0);
      this.state = state;
      this.stateIcon = stateIcon;
      this.message = message;
      this.duration = 120000;
      this.animate = true;
      this.interactionId = interactionId;
      this.hitTestable = true;
      this.target = "com.lorletix.assistant";
   }

   // Deserialization constructor: seenMask flags which fields were present in the input.
   public AttentionUISpec(AttentionUIState state, StateIcon stateIcon, String message, String interactionId, String target, int seenMask, int duration, boolean animate, boolean hitTestable) {
      super(0);
      // Mask 63 covers bits 0 through 5, so six fields are required and only hitTestable (bit 64)
      // and target (bit 128) may be missing; duration and animate are among the required six here
      // even though the other constructor supplies them itself. For example, seenMask 61 lacks bit
      // 1, 61 & 63 = 61, and construction ends with the report and throw below.
      if (63 != (seenMask & 63)) {
         MissingFieldReporter.report(AttentionUISpecSerializer.descriptor, seenMask, 63);
         throw Errors.createAndThrow();
      }
      this.state = state;
      this.stateIcon = stateIcon;
      this.message = message;
      this.duration = duration;
      this.animate = animate;
      this.interactionId = interactionId;
      // An absent bit 64 discards the hitTestable argument and uses true; seenMask 63 therefore
      // yields hitTestable true and, by the next check, the default target, while seenMask 255
      // keeps both arguments.
      if ((seenMask & 64) == 0) {
         hitTestable = true;
      }

      this.hitTestable = hitTestable;
      if ((seenMask & 128) == 0) {
         target = "com.lorletix.assistant";
      }

      this.target = target;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AttentionUISpec)) {
         return false;
      } else {
         AttentionUISpec spec = (AttentionUISpec)other;
         // state is an enum, so identity comparison suffices; the other object fields go through
         // Preconditions2.areEqual and the primitives through !=.
         if (this.state != spec.state) {
            return false;
         } else if (!Preconditions2.areEqual(this.stateIcon, spec.stateIcon)) {
            return false;
         } else if (!Preconditions2.areEqual(this.message, spec.message)) {
            return false;
         } else if (this.duration != spec.duration) {
            return false;
         } else if (this.animate != spec.animate) {
            return false;
         } else if (!Preconditions2.areEqual(this.interactionId, spec.interactionId)) {
            return false;
         } else if (this.hitTestable != spec.hitTestable) {
            return false;
         } else {
            return Preconditions2.areEqual(this.target, spec.target);
         }
      }
   }

   @Override
   public final int hashCode() {
      // state and stateIcon are dereferenced directly, so a null in either throws
      // NullPointerException; the remaining fields are folded in the order equals compares them,
      // with the booleans passed as 1 or 0 through StringUtil.boolToBit.
      int hash = (this.state.hashCode() * 31 + this.stateIcon.hashCode()) * 31;
      int hash1 = ((StringUtil.combineStringHash(this.message, hash) + this.duration) * 31 + StringUtil.boolToBit(this.animate ? 1 : 0)) * 31;
      int hash2 = (StringUtil.combineStringHash(this.interactionId, hash1) + StringUtil.boolToBit(this.hitTestable ? 1 : 0)) * 31;
      return ValueHelpers.hashString(this.target, hash2);
   }

   @Override
   public final String toString() {
      // Lists every field as name=value separated by commas; the final target value and the
      // closing are handled by CommonUtils.appendParenCloseChar, whose result is returned.
      StringBuilder builder = ValueHelpers.newStringBuilder();
      builder.append("AttentionUISpec(");
      builder.append("state=");
      builder.append(this.state);
      builder.append(", ");
      builder.append("stateIcon=");
      builder.append(this.stateIcon);
      builder.append(", ");
      builder.append("message=");
      builder.append(this.message);
      builder.append(", ");
      builder.append("duration=");
      builder.append(this.duration);
      builder.append(", ");
      builder.append("animate=");
      builder.append(this.animate);
      builder.append(", ");
      builder.append("interactionId=");
      builder.append(this.interactionId);
      builder.append(", ");
      builder.append("hitTestable=");
      builder.append(this.hitTestable);
      builder.append(", ");
      builder.append("target=");
      return CommonUtils.appendParenCloseChar(this.target, builder);
   }
}
