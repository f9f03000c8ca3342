/*
 * Shows a circular spinner through one of two paths chosen by FeatureFlags. When the flag is on, a
 * SpinnerView child is created and drawn directly. When it is off, a ProgressBar layout is
 * inflated and driven through its drawables and tints. applyAttributes picks the path once at
 * construction; every setter checks the same flag and assumes the matching field, spinnerView or
 * progressBar, is filled in. onMeasure keeps the view square.
 */
package com.lorletix.ocui.view.performance;

import app.assistant.CommonUtils;
import app.assistant.FeatureFlags;
import app.assistant.ObjectFactories;
import common.SpinnerColors;
import common.SpinnerSize;
import common.SpinnerView;
import common.Styleables;
import app.assistant.ValueHelpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorletix.assistant.R;

public final class OCSpinner extends FrameLayout {
  public SpinnerView spinnerView;
  public ProgressBar progressBar;
  public int progress;

  public OCSpinner(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs, 0, 0);
  }

  public OCSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs, defStyleAttr, 0);
  }

  public OCSpinner(
      final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    applyAttributes(attrs, defStyleAttr, defStyleRes);
  }

  public OCSpinner(final Context context) {
    super(context);
    applyAttributes(null, 0, 0);
  }

  private void applyAttributes(
      final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
    Context context = getContext();
    TypedArray a = context.obtainStyledAttributes(attrs, Styleables.SPINNER_ATTRS, defStyleAttr, defStyleRes);

    try {
      // Attributes are read by their index in Styleables.SPINNER_ATTRS; indeterminate mode is the
      // default.
      final boolean isIndeterminate = a.getBoolean(0, true);
      final int progress = a.getInteger(3, 0);
      int color = SpinnerColors.getColor(context, a);

      SpinnerSize size;
      // A size is taken only when the attribute is set. Otherwise each path picks its own default:
      // SMALL for SpinnerView and LARGE for the ProgressBar.
      if (a.hasValue(4)) {
        size = SpinnerSize.of(a.getInt(4, SpinnerSize.LARGE.mValue));
      } else {
        size = null;
      }

      if (FeatureFlags.isFeatureEnabled()) {
        if (size == null) {
          size = SpinnerSize.SMALL;
        }
        SpinnerView spinnerView = new SpinnerView(context, attrs, size);
        this.spinnerView = spinnerView;
        this.addView(spinnerView);
        spinnerView.setIndeterminate(isIndeterminate);
        spinnerView.setProgress(progress);

        if (!isIndeterminate) {
          // Four equal stops make a single-colour ring. The cached shader, gradient and paint are
          // cleared so they are rebuilt with the new colours.
          spinnerView.colors = new int[] {color, color, color, color};
          spinnerView.cachedShader = null;
          spinnerView.cachedGradient = null;
          spinnerView.cachedPaint = null;
          spinnerView.invalidate();
        }
      } else {
        inflate(context, R.layout.ocspinner_circle, this);
        ProgressBar view = (ProgressBar) findViewById(R.id.ocspinner);
        if (view == null) {
          throw ObjectFactories.assertionErrorWith("View @id/ocspinner should be present");
        }
        this.progressBar = view;
        if (size == null) {
          size = SpinnerSize.LARGE;
        }
        setSize(size);

        // setIndeterminate pushes this.progress to the bar, and setProgress then stores and
        // applies the attribute value.
        setIndeterminate(isIndeterminate);
        setProgress(progress);
        setColor(color);
      }

    } finally {
      a.recycle();
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();

    float aspectRatio = 1;
    // diff is height/width minus 1. Width 100 and height 120 give 0.2, so the height is cut to
    // 100; width 120 and height 100 give about -0.17, so the width is cut to 100.
    float diff = 1 / ((float) width / height) - aspectRatio;

    // if difference between aspect ratios is less than 0.01
    if (Math.abs(diff) <= 0.01f) {
      return;
    }

    if (diff > 0) {
      height = (int) (width / aspectRatio);
    } else {
      width = (int) (height * aspectRatio);
    }

    // Measures again with the shorter side used for both dimensions.
    super.onMeasure(
        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  @Override
  public void setVisibility(final int visibility) {
    super.setVisibility(visibility);
    if (FeatureFlags.isFeatureEnabled()) {
      SpinnerView spinnerView = this.spinnerView;
      // spinnerView stays null until applyAttributes creates it, so the forward is guarded.
      if (spinnerView != null) {
        spinnerView.setVisibility(visibility);
      }
    }
  }

  public void setSize(SpinnerSize size) {
    if (FeatureFlags.isFeatureEnabled()) {
      spinnerView.setSize(size);
    } else {
      if (this.progressBar == null) {
        return;
      }
      int drawables;
      // Ordinals 0, 1 and 2 map to the small, medium and large indeterminate drawables. Any other
      // value throws.
      switch (size.ordinal()) {
        case 2:
          drawables = R.drawable.ocspinner_indeterminate_circle_large;
          break;
        case 1:
          drawables = R.drawable.ocspinner_indeterminate_circle_medium;
          break;
        case 0:
          drawables = R.drawable.ocspinner_indeterminate_circle_small;
          break;
        default:
          throw CommonUtils.newIllegalStateFrom(
              size, "Unexpected spinner size value: ", ValueHelpers.newStringBuilder());
      }
      Drawable drawable = getContext().getDrawable(drawables);
      progressBar.setIndeterminateDrawable(drawable);
    }
  }

  public void setIndeterminate(final boolean isIndeterminate) {
    if (FeatureFlags.isFeatureEnabled()) {
      spinnerView.setIndeterminate(isIndeterminate);
    } else {
      Drawable drawable =
              isIndeterminate ? null : getContext().getDrawable(R.drawable.ocspinner_background);
      progressBar.setBackground(drawable);
      progressBar.setIndeterminate(isIndeterminate);
      // Applies the stored progress again, since switching modes resets what the bar shows.
      progressBar.setProgress(progress);
    }
  }
  public void setInverse(boolean inverse){
    // Only SpinnerView supports inverse drawing; with the flag off this does nothing.
    if (FeatureFlags.isFeatureEnabled()) {
      SpinnerView spinnerView = this.spinnerView;
      spinnerView.inverse = inverse;
      spinnerView.invalidate();
    }
  }

  public void setColor(final int color) {
    if (FeatureFlags.isFeatureEnabled()) {
      SpinnerView spinnerView = this.spinnerView;
      final int colors[] = {color, color, color, color};
      spinnerView.colors = colors;
      spinnerView.cachedShader = null;
      spinnerView.cachedGradient = null;
      spinnerView.cachedPaint = null;
      spinnerView.invalidate();
    } else {
      if (progressBar != null) {
        // Both tints are set so the colour holds in both indeterminate and determinate modes.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
      }
    }
  }

  public void setProgress(final int progress) {
    // Stored so that setIndeterminate can apply it again later.
    this.progress = progress;

    if (FeatureFlags.isFeatureEnabled()) {
      spinnerView.setProgress(progress);
    } else {
      progressBar.setProgress(progress);
    }
  }
}
