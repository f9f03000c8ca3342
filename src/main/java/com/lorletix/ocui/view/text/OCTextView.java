/*
 * A TextView whose constructors all funnel into init, which reads text size, line height and a
 * scaling flag from styled attributes with theme fallbacks, optionally scales both through
 * DensityScaler, then adds line spacing so each line reaches the target height. Alpha follows the
 * enabled state, and hover can start marquee scrolling.
 */
package com.lorletix.ocui.view.text;

import assistant.DensityScaler;
import assistant.MarqueeHoverListener;
import app.assistant.Preconditions2;
import app.assistant.ResourceFloats;
import assistant.ThemeKeys;
import assistant.ThemeResolver;
import assistant.TextViewStyleable;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.lorletix.assistant.R;

public class OCTextView extends TextView {
  public OCTextView(Context context, AttributeSet attrs, int defStyle,
      int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    init(attrs, defStyle, defStyleRes);
  }

  public OCTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle, 0);
  }

  public OCTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0, 0);
  }

  public OCTextView(Context context) {
    super(context);
    init(null, 0, 0);
  }

  @Override
  public void setEnabled(boolean isEnabled) {
    super.setEnabled(isEnabled);
    // Alpha is loaded from resources keyed by the enabled flag, so enabled and disabled views get
    // different transparency.
    setAlpha(ResourceFloats.loadFloat(getResources(), isEnabled));
  }

  /**
   * Sets the TextView to scroll marquee when hovered over.
   */
  public void setMarqueeScrollOnHover() {
    this.setOnHoverListener(new MarqueeHoverListener(this));
  }

  private int getDefaultFontSizePx() {
    final Context context = getContext();
    Preconditions2.requireValid(context, 0);

    return ThemeResolver.getThemeInt(
        context, ThemeKeys.DEFAULT, R.attr.captionTextSize,
        14);
  }

  private int getDefaultLineHeightPx() {
    final Context context = getContext();
    Preconditions2.requireValid(context, 0);

    return ThemeResolver.getThemeInt(
        context, ThemeKeys.DEFAULT, R.attr.captionLetterSpacing,
        20);
  }

  private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
    final Resources resources = getResources();
    final TypedArray ta = getContext().obtainStyledAttributes(
        attrs, TextViewStyleable.attrs, defStyle, defStyleRes);

    // Styleable indices: 0 = text size, 1 = line height, 2 = density scaling flag
    int mLineHeightPx = getDefaultLineHeightPx();
    if (ta.hasValue(1))
      mLineHeightPx =
          ta.getDimensionPixelSize(1,
              mLineHeightPx);

    // The flag defaults to true when absent; when false, neither value is scaled and this method
    // sets no text size.
    if (ta.getBoolean(2, true)) {
      int mFontSizePx = ta.getDimensionPixelSize(
          0, getDefaultFontSizePx());

      setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityScaler.getInstance()
          .scalePx(mFontSizePx, resources));

      mLineHeightPx = (int) DensityScaler.getInstance().scalePx(mLineHeightPx,
          resources);
    }

    // Metrics are read after setTextSize so they reflect the final font size.
    final Paint.FontMetrics metrics = getPaint().getFontMetrics();
    DensityScaler.getInstance();
    // Extra spacing is the target height minus the natural height: with a 20 px target, ascent -13
    // and descent 3, the natural height is 16, so 4 px is added to each line.
    float lineHeightDeltaPx =
        mLineHeightPx - (metrics.descent - metrics.ascent);

    setLineSpacing(lineHeightDeltaPx, 1.0f);

    ta.recycle();
  }
}
