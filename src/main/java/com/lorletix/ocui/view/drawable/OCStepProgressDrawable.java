/*
 * Draws one wrapped drawable again and again as a row of equal-width steps separated by fixed
 * spacing. The step size is recomputed in draw only after a bounds change marks it dirty. When
 * level is used, the number of steps drawn grows with level, and a level change redraws only if
 * that count differs from the last drawn one.
 */
package com.lorletix.ocui.view.drawable;

import app.assistant.ObjectFactories;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Draws a row of equally sized steps, optionally showing only as many steps as the current level
 * allows.
 */
public class OCStepProgressDrawable extends DrawableWrapper {
  public static final int MAX_LEVEL = 10000;

  public final Drawable mStepDrawable;
  public final Rect mStepBounds = ObjectFactories.newRect();
  public final int mSpacing;
  public final int mNumOfSteps;
  public final boolean mUseLevel;

  public int mNumOfStepsDisplayed = 0;
  public boolean mRectDirty = true;

  public OCStepProgressDrawable(
      Drawable stepDrawable, int spacing, int numOfSteps, boolean useLevel) {
    super(stepDrawable);
    mStepDrawable = stepDrawable;
    mSpacing = spacing;
    mNumOfSteps = numOfSteps;
    mUseLevel = useLevel;
  }

  @Override
  public void draw(Canvas canvas) {
    final Rect bounds = getBounds();

    if (mRectDirty) {
      // Integer division drops any remainder, e.g. width 100, 4 steps, spacing 4 gives (100 - 12)
      // / 4 = 22.
      final int stepWidth = (bounds.width() - (mNumOfSteps - 1) * mSpacing) / mNumOfSteps;

      mStepBounds.top = 0;
      mStepBounds.left = 0;
      mStepBounds.right = stepWidth;
      mStepBounds.bottom = bounds.height();

      mStepDrawable.setBounds(mStepBounds);

      mRectDirty = false;
    }

    final int count = mUseLevel ? getNumOfStepsToDisplay() : mNumOfSteps;
    for (int i = 0; i < count; ++i) {
      // With that 22-pixel step, steps start at 0, 26, 52 and 78.
      final int left = i * (mStepBounds.width() + mSpacing);
      final int saveCount = canvas.save();

      canvas.translate(left, 0);
      // The clip keeps each copy inside its own step rectangle.
      canvas.clipRect(mStepBounds);
      mStepDrawable.draw(canvas);
      canvas.restoreToCount(saveCount);
    }
    mNumOfStepsDisplayed = count;
  }

  @Override
  public ConstantState getConstantState() {
    return null;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    mRectDirty = true;
  }

  @Override
  public boolean onLevelChange(int level) {
    super.onLevelChange(level);
    // Compares with the count recorded by the last draw, so levels that map to the same step count
    // cause no redraw.
    if (getNumOfStepsToDisplay(level) != mNumOfStepsDisplayed) {
      invalidateSelf();
      return true;
    }
    return false;
  }

  public int getNumOfStepsToDisplay() {
    return getNumOfStepsToDisplay(getLevel());
  }

  private int getNumOfStepsToDisplay(int level) {
    // Rounds down, e.g. level 5000 with 4 steps shows 2, and all 4 show only at level 10000.
    return level * mNumOfSteps / MAX_LEVEL;
  }
}
