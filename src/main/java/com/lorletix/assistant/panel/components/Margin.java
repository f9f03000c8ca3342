package com.lorletix.assistant.panel.components;

import app.assistant.CommonHelpers;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.ValueHelpers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps track of margins for components. It keeps track of the four sides individually and a global
 * margin, which is written instead of the sides when set.
 */
public final class Margin {
  /**
   * Matches the length of margins, but the array literal does not use this constant, so keep the
   * two equal.
   */
  public static final int DIFFERENT_MARGIN_COUNT = 5;

  /** the various sides that might be set. */
  public static final int GLOBAL_MARGIN_INDEX = 0;

  public static final int LEFT_MARGIN_INDEX = 1;
  public static final int TOP_MARGIN_INDEX = 2;
  public static final int RIGHT_MARGIN_INDEX = 3;
  public static final int BOTTOM_MARGIN_INDEX = 4;

  /**
   * One slot per index constant; a null slot means that margin is unset.
   */
  public final Integer[] margins = new Integer[5];

  public static final Margin$Companion Companion = new Margin$Companion(0);

  public final void setBottomMargin(int margin) {
    Integer[] margins = this.margins;
    CommonHelpers.clearFirst(margins);
    ValueHelpers.storeInt(margins, margin, BOTTOM_MARGIN_INDEX);
  }

  /**
   * Sets left, then right, each through its own setter and its clearFirst step.
   */
  public final void setHorizontalMargin(int margin) {
    setLeftMargin(margin);
    setRightMargin(margin);
  }

  public final void setLeftMargin(int margin) {
    Integer[] margins = this.margins;
    CommonHelpers.clearFirst(margins);
    ValueHelpers.storeInt(margins, margin, LEFT_MARGIN_INDEX);
  }

  /**
   * Stores only the global slot; side slots keep their values but are not written while this one
   * is set.
   */
  public final void setMargin(int margin) {
    ValueHelpers.storeInt(margins, margin, GLOBAL_MARGIN_INDEX);
  }

  public final void setRightMargin(int margin) {
    Integer[] margins = this.margins;
    CommonHelpers.clearFirst(margins);
    ValueHelpers.storeInt(margins, margin, RIGHT_MARGIN_INDEX);
  }

  public final void setTopMargin(int margin) {
    Integer[] margins = this.margins;
    CommonHelpers.clearFirst(margins);
    ValueHelpers.storeInt(margins, margin, TOP_MARGIN_INDEX);
  }

  /**
   * Sets bottom, then top, each through its own setter.
   */
  public final void setVerticalMargin(int margin) {
    setBottomMargin(margin);
    setTopMargin(margin);
  }

  /**
   * Adds these margins to {@code jsonObject}. If there's a global margin, sets only that. If there
   * are any sides set individually, sets those in an object. If there is no margin set, does
   * nothing.
   */
  public final void addToJson(JSONObject jsonObject) throws JSONException {
    Preconditions2.requireNonNullParam(jsonObject, 0);
    Number marginValue = margins[GLOBAL_MARGIN_INDEX];
    if (marginValue != null) {
      int it = marginValue.intValue();
      // org.json put returns the same object and never null, so once a global margin exists the
      // method always stops here, with "margins" as a single int.
      if (jsonObject.put("margins", it) != null) {
        return;
      }
    }

    // With no global margin, the sides go into one object; for example, left 8 and top 4 give
    // "margins": {"left":8,"top":4}.
    JSONObject sidesObject = ObjectFactories.newJsonObject();
    boolean sideMargins = false;
    marginValue = margins[LEFT_MARGIN_INDEX];
    if (marginValue != null) {
      int it = marginValue.intValue();
      sidesObject.put("left", it);
      sideMargins = true;
    }

    marginValue = margins[RIGHT_MARGIN_INDEX];
    if (marginValue != null) {
      int it = marginValue.intValue();
      sidesObject.put("right", it);
      sideMargins = true;
    }

    marginValue = margins[TOP_MARGIN_INDEX];
    if (marginValue != null) {
      int it = marginValue.intValue();
      sidesObject.put("top", it);
      sideMargins = true;
    }

    marginValue = margins[BOTTOM_MARGIN_INDEX];
    if (marginValue != null) {
      int it = marginValue.intValue();
      sidesObject.put("bottom", it);
    } else {
      // If no side is set, no "margins" key is written.
      if (!sideMargins) {
        return;
      }
    }

    jsonObject.put("margins", sidesObject);
  }
}
