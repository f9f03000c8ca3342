/*
 * Renders a segmented progress bar. The level decides how many equal-width steps are visible, the
 * steps are joined into one rounded-rectangle clip path, and the base class's sliding gradient is
 * drawn through that clip. The step width is computed lazily on the first draw after a bounds
 * change. The count last drawn is kept, so a level change triggers a redraw only when the visible
 * count changes.
 */
package com.lorletix.ocui.view.drawable;

import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Drawable implementation for animating a step progress bar.
 *
 * This implementation keeps track of how many steps to show, and clips the drawable to only
 * show those steps.
 */
public final class OCAnimatedStepProgressDrawable extends ProgressGradientDrawable {

  public final Context context;
  public final int spacing;
  public final int numOfSteps;
  public final float cornerRadius;
  public int stepWidth;
  public final RectF tempStepRect;
  public final Path clipPath;
  public final RectF tempDrawBounds;
  public int numOfStepsDisplayed;

  public OCAnimatedStepProgressDrawable(
    Context context,
    int width,
    int startColor,
    int middleColor,
    int endColor,
    int spacing,
    int numOfSteps,
    float cornerRadius) {
      super(context, width, new int[]{startColor, middleColor, endColor, startColor});
      Preconditions2.checkParameterIsNotNull(context, 0);
      this.context = context;
      this.spacing = spacing;
      this.numOfSteps = numOfSteps;
      this.cornerRadius = cornerRadius;
      this.tempStepRect = ObjectFactories.newRectF();
      this.clipPath = ObjectFactories.newPath();
      this.tempDrawBounds = ObjectFactories.newRectF();
  }

  private final int getNumOfStepsToDisplay(int level) {
    // Level runs from 0 to 10000; any non-zero level shows at least one step.
    int numSteps = numOfSteps * level / 10000;
    // Worked example: with 5 steps, level 1500 gives 7500 / 10000 = 0, which is raised to 1; level
    // 10000 gives 5.
    return level > 0 && numSteps == 0 ? 1 : numSteps;
  }

  @Override
  public void onBoundsChanged() {
    // Zero marks the width as stale, so the next draw recomputes it for the new bounds.
    this.stepWidth = 0;
  }

  @Override
  public void onDrawWithGradient(Canvas canvas, Paint paint, float progress, float foregroundProgress) {
    Preconditions2.checkParametersNotNull(canvas, paint);
    Rect bounds = this.getBounds();
    Preconditions2.checkNotNull(bounds);
    if (this.stepWidth == 0) {
      int width = bounds.width();
      // An empty width or no steps leaves stepWidth at 0 and draws nothing; the computation is
      // tried again on the next draw.
      if (width <= 0) {
        return;
      }

      if (this.numOfSteps <= 0) {
        return;
      }

      int spacings = this.spacing * (this.numOfSteps - 1);
      // Spacing sits only between steps: width 500, spacing 10 and 5 steps give (500 - 40) / 5 =
      // 92, and integer division drops any remainder.
      this.stepWidth = (width - spacings) / this.numOfSteps;
    }

    int numOfStepsToDisplay = this.getNumOfStepsToDisplay(this.getLevel());
    if (numOfStepsToDisplay > 0) {
      float stepHeight = (float)bounds.height();
      this.clipPath.reset();

      for(int i = 0; i < numOfStepsToDisplay; ++i) {
        // Step i starts after i steps and i gaps; with stepWidth 92 and spacing 10, the third step
        // (i = 2) spans 204 to 296, measured from x = 0.
        int stepLeft = (this.stepWidth + this.spacing) * i;
        int stepRight = stepLeft + this.stepWidth;
        this.tempStepRect.set((float)stepLeft, 0.0F, (float)stepRight, stepHeight);
        this.clipPath.addRoundRect(this.tempStepRect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
      }

      int saveCount = canvas.save();
      canvas.clipPath(this.clipPath);
      float translationX = progress * (float)bounds.width();
      // The canvas moves left and the rectangle moves right by the same offset, so the rectangle
      // stays on the bounds while the gradient slides the opposite way to
      // OCAnimatedGradientDrawable.
      canvas.translate(-translationX, 0.0F);
      this.tempDrawBounds.set((float)bounds.left + translationX, (float)bounds.top, (float)bounds.right + translationX, stepHeight);
      float radius = this.cornerRadius;
      canvas.drawRoundRect(this.tempDrawBounds, radius, radius, paint);
      // Restoring to the saved count removes both the clip and the translation.
      canvas.restoreToCount(saveCount);
      // This count is updated only when something was drawn, so a level that yields zero steps
      // leaves the previous count in place.
      this.numOfStepsDisplayed = numOfStepsToDisplay;
    }
  }

  @Override
  public boolean onLevelChange(int level) {
    super.onLevelChange(level);
    // A redraw is requested only when the visible step count would change, which skips
    // invalidations for level changes within one step.
    if (this.getNumOfStepsToDisplay(level) != this.numOfStepsDisplayed) {
      this.invalidateSelf();
      return true;
    } else {
      return false;
    }
  }
}
