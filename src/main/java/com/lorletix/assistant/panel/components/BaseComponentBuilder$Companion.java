/*
 * Holds the static helpers shared by component builders: converting a dimension resource into dp
 * for widths and heights, and turning a layout gravity bit set into readable names.
 * toGravityString calls appendGravity once per named constant in a fixed order, and every call
 * appends to the same builder, so the order of those calls sets the order of names in the result.
 */
package com.lorletix.assistant.panel.components;

import app.assistant.AppContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.Preconditions2;
import app.assistant.ValueHelpers;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;

public final class BaseComponentBuilder$Companion {
  public BaseComponentBuilder$Companion() {}

  public BaseComponentBuilder$Companion(DefaultConstructorMarker marker) {}

  public BaseComponentBuilder$Companion(int unused) {}

  /**
   * Reads a dimension resource and converts it from pixels to dp.
   *
   * @param dimension the id of the dimension resource.
   * @return a value in dp.
   */
  public final int getDP(int dimension) {
    final Resources resources = AppContext.getContext().getResources();
    float dimensionPixels = resources.getDimension(dimension);
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // Divides the pixel size by the screen density and truncates toward zero: 48 px at density 2.0
    // gives 24, while 25 px gives 12 because the fraction of 12.5 is dropped.
    return (int) (dimensionPixels / metrics.density);
  }

  private final void appendGravity(
      int layoutGravityValue,
      StringBuilder builder,
      String value,
      int testGravityValue) {
    // A name is added when, on each axis the constant sets, the value's bits for that axis equal
    // the constant's.
    int horizontal = testGravityValue & Gravity.HORIZONTAL_GRAVITY_MASK;
    int vertical = testGravityValue & Gravity.VERTICAL_GRAVITY_MASK;
    // A constant with no axis bits, such as NO_GRAVITY, never matches. Exact equality per axis
    // keeps LEFT from also matching CENTER_HORIZONTAL, since their horizontal bits differ.
    if ((horizontal != 0 || vertical != 0)
        && (horizontal == 0 || (layoutGravityValue & Gravity.HORIZONTAL_GRAVITY_MASK) == horizontal)
        && (vertical == 0 || (layoutGravityValue & Gravity.VERTICAL_GRAVITY_MASK) == vertical)) {
      // The bar goes only between names, so the first name has none.
      if (builder.length() > 0) {
        builder.append("|");
      }
      builder.append(value);
    }
  }

  public final String toGravityString(int layoutGravityValue) {
    StringBuilder mutableString = ValueHelpers.newStringBuilder();
    // Gravity.CENTER gives "center|center-horizontal|center-vertical", LEFT|TOP gives "left|top",
    // and a value with no axis bits appends no names.
    appendGravity(layoutGravityValue, mutableString, "center", Gravity.CENTER);
    appendGravity(layoutGravityValue, mutableString, "center-horizontal", Gravity.CENTER_HORIZONTAL);
    appendGravity(layoutGravityValue, mutableString, "center-vertical", Gravity.CENTER_VERTICAL);
    appendGravity(layoutGravityValue, mutableString, "left", Gravity.LEFT);
    appendGravity(layoutGravityValue, mutableString, "right", Gravity.RIGHT);
    appendGravity(layoutGravityValue, mutableString, "top", Gravity.TOP);
    appendGravity(layoutGravityValue, mutableString, "bottom", Gravity.BOTTOM);
    return Preconditions2.stringOf(mutableString);
  }
}
