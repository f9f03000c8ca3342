/*
 * A draw callback that takes a BrushScope, calls the background brush factory to draw a circle,
 * then calls the foreground factory to draw an arc. The stroke, width, color, top-left corner and
 * arc size all come from the shared ArcParams. The angles come from the constructor. Each call
 * builds both brushes again.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArcDrawer extends FunctionBase implements Function1<Object, Object> {
   public final ArcParams drawParams;
   public final Function1 backgroundBrushCreator;
   public final Function1 foregroundGradientBrushCreator;
   public final float startAngle;
   public final float sweepAngle;

   public ArcDrawer(ArcParams drawParams, Function1 backgroundBrushCreator, Function1 foregroundGradientBrushCreator, float startAngle, float sweepAngle) {
      super(1);
      this.drawParams = drawParams;
      this.backgroundBrushCreator = backgroundBrushCreator;
      this.foregroundGradientBrushCreator = foregroundGradientBrushCreator;
      this.startAngle = startAngle;
      this.sweepAngle = sweepAngle;
   }

   // Draws the background circle, then the foreground arc unless the sweep is zero.
   @Override
   public final Object invoke(Object scope) {
      // A non-BrushScope argument fails here with ClassCastException.
      BrushScope brushScope = (BrushScope)scope;
      ArcParams params = this.drawParams;
      PaintBrush backgroundBrush = (PaintBrush)this.backgroundBrushCreator.invoke(brushScope);
      brushScope.drawCircle(backgroundBrush, null, params.stroke, params.strokeWidth, 1.0F, 3, params.color);
      // The foreground factory runs even when the sweep is zero and its brush goes unused.
      PaintBrush foregroundBrush = (PaintBrush)this.foregroundGradientBrushCreator.invoke(brushScope);
      if (this.sweepAngle != 0.0F) {
         brushScope.drawSweepingArc(foregroundBrush, null, params.stroke, this.startAngle, this.sweepAngle, 1.0F, 3, params.topLeft, params.arcSize, false);
      }
      return Unit.INSTANCE;
   }
}
