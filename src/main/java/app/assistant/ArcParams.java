/*
 * An immutable value holding the arc's stroke style, stroke width, size, color and top-left
 * corner, with equality and hashing over all five fields.
 */
package app.assistant;

public final class ArcParams extends AccessConfigBase {
   public final float strokeWidth;
   public final long arcSize;
   public final long color;
   public final long topLeft;
   public final StrokeStyle stroke;

   public ArcParams(StrokeStyle stroke, float strokeWidth, long arcSize, long color, long topLeft) {
      super(0);
      this.strokeWidth = strokeWidth;
      this.arcSize = arcSize;
      this.color = color;
      this.topLeft = topLeft;
      this.stroke = stroke;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ArcParams) {
            ArcParams params = (ArcParams)other;
            // Float.compare makes NaN widths equal each other and keeps 0.0 and -0.0 distinct, so
            // hashCode, which is built from hashFloat, can stay consistent with this.
            if (Float.compare(this.strokeWidth, params.strokeWidth) != 0 || this.arcSize != params.arcSize || this.color != params.color || this.topLeft != params.topLeft || !Preconditions2.areEqual(this.stroke, params.stroke)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Folds strokeWidth, then arcSize, color and topLeft into one hash, then adds the stroke's
      // hash. A null stroke throws NullPointerException here.
      return ValueHelpers.combineLongHash(this.topLeft, ValueHelpers.combineLongHash(this.color, ValueHelpers.combineLongHash(this.arcSize, CommonHelpers.hashFloat(this.strokeWidth)))) + this.stroke.hashCode();
   }
}
