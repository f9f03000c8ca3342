/*
 * Value object stating how far, in pixels, to enlarge a child's touch area on each side. Sides
 * come in two forms: absolute leftPx and rightPx, and startPx and endPx, which
 * ExpandingTouchDelegate maps to left or right by layout direction. When both startPx and endPx
 * equal Float.MIN_VALUE, the absolute pair applies instead. zIndex orders expansions through
 * ZIndexComparator. All eight fields take part in equals, hashCode and toString.
 */
package app.assistant;

public final class TouchExpansion {
   public final float bottomPx;
   public final int childId;
   public final float endPx;
   public final float leftPx;
   public final float rightPx;
   public final float startPx;
   public final float topPx;
   public final int zIndex;

   /**
    * Parameter order differs from field order: top, bottom, start, end, left, right, then childId
    * and zIndex.
    */
   public TouchExpansion(float topPx, float bottomPx, float startPx, float endPx, float leftPx, float rightPx, int childId, int zIndex) {
      this.childId = childId;
      this.zIndex = zIndex;
      this.topPx = topPx;
      this.bottomPx = bottomPx;
      this.startPx = startPx;
      this.endPx = endPx;
      this.leftPx = leftPx;
      this.rightPx = rightPx;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof TouchExpansion) {
            TouchExpansion expansion = (TouchExpansion) other;
            // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, unlike
            // the == operator.
            if (this.childId != expansion.childId || this.zIndex != expansion.zIndex || Float.compare(this.topPx, expansion.topPx) != 0 || Float.compare(this.bottomPx, expansion.bottomPx) != 0 || Float.compare(this.startPx, expansion.startPx) != 0 || Float.compare(this.endPx, expansion.endPx) != 0 || Float.compare(this.leftPx, expansion.leftPx) != 0 || Float.compare(this.rightPx, expansion.rightPx) != 0) {
               return false;
            }

            result = true;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Folds childId and zIndex with multiplier 31, then feeds each float into the running hash
      // in field order; changing this order changes every hash but not equality.
      int hash = (this.childId * 31 + this.zIndex) * 31;
      hash = StringUtil.mixFloat(hash, this.topPx);
      hash = StringUtil.mixFloat(hash, this.bottomPx);
      hash = StringUtil.mixFloat(hash, this.startPx);
      hash = StringUtil.mixFloat(hash, this.endPx);
      hash = StringUtil.mixFloat(hash, this.leftPx);
      return CommonHelpers.addFloatHash(hash, this.rightPx);
   }

   @Override
   public String toString() {
      // Lists childId, zIndex, then top, bottom, start, end and left; CommonUtils.closeWithFloat
      // appends the rightPx value.
      StringBuilder builder = ValueHelpers.newStringBuilder();
      builder.append("TouchExpansion(childId=");
      builder = builder.append(this.childId);
      builder = builder.append(", zIndex=");
      builder = builder.append(this.zIndex);
      builder = builder.append(", topPx=");
      builder = builder.append(this.topPx);
      builder = builder.append(", bottomPx=");
      builder = builder.append(this.bottomPx);
      builder = builder.append(", startPx=");
      builder = builder.append(this.startPx);
      builder = builder.append(", endPx=");
      builder = builder.append(this.endPx);
      builder = builder.append(", leftPx=");
      builder = builder.append(this.leftPx);
      builder = builder.append(", rightPx=");
      return CommonUtils.closeWithFloat(builder, this.rightPx);
   }
}
