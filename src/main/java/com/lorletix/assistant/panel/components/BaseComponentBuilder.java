/*
 * Base for panel component builders that collect layout settings and serialize them as {"type":
 * ..., "data": {...}}. toJsonObject writes the shared id, size, gravity, padding and margin into
 * the data object, then passes that same object to the subclass's onToJsonObject, so a subclass
 * key with the same name replaces the shared one. Subclasses supply getType and onToJsonObject,
 * and the Padding and Margin objects are created once per builder and changed in place by the side
 * setters.
 */
package com.lorletix.assistant.panel.components;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;

import org.json.JSONException;
import org.json.JSONObject;

/** A component builder that can be serialized to JSON for layout. */
public abstract class BaseComponentBuilder {

  /**
   * Shared helper instance behind getDP, setWidthRes and setHeightRes.
   */
  public static final BaseComponentBuilder$Companion Companion =
      new BaseComponentBuilder$Companion(0);

  /** An id for this component. */
  public String id;

  /** The width of this component. */
  public Integer width;

  /** The height of this component. */
  public Integer height;

  /** The gravity of this component. See {@link android.view.Gravity}. */
  public Integer layoutGravityValue;

  /** A string form of the layout gravity; written instead of layoutGravityValue when set. */
  public String layoutGravityStringValue;

  public final Padding padding;
  public final Margin margin;

  /**
   * Clears the string form so that the integer set here is the one written; passing null leaves no
   * gravity at all.
   */
  public final void setLayoutGravity(Integer value) {
    layoutGravityStringValue = null;
    layoutGravityValue = value;
  }

  public final Integer getLayoutGravity() {
    return layoutGravityValue;
  }

  /**
   * Each side goes through its own setter, in left, top, right, bottom order.
   */
  public final void setPadding(int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
    setLeftPadding(leftPadding);
    setTopPadding(topPadding);
    setRightPadding(rightPadding);
    setBottomPadding(bottomPadding);
  }

  public final void setMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
    setLeftMargin(leftMargin);
    setTopMargin(topMargin);
    setRightMargin(rightMargin);
    setBottomMargin(bottomMargin);
  }

  public final void setVerticalPadding(int verticalPadding) {
    padding.setVerticalPadding(verticalPadding);
  }

  public final void setVerticalMargin(int verticalMargin) {
    margin.setVerticalMargin(verticalMargin);
  }

  public final void setHorizontalPadding(int horizontalPadding) {
    padding.setHorizontalPadding(horizontalPadding);
  }

  public final void setHorizontalMargin(int horizontalMargin) {
    margin.setHorizontalMargin(horizontalMargin);
  }

  public final void setPadding(int padding) {
    this.padding.setPadding(padding);
  }

  /**
   * Stores the global margin, which Margin.addToJson writes in place of any individual sides.
   */
  public final void setMargin(int margin) {
    this.margin.setMargin(margin);
  }

  public final void setLeftPadding(int leftPadding) {
    padding.setLeftPadding(leftPadding);
  }

  public final void setLeftMargin(int leftMargin) {
    margin.setLeftMargin(leftMargin);
  }

  public final void setRightPadding(int rightPadding) {
    padding.setRightPadding(rightPadding);
  }

  public final void setRightMargin(int rightMargin) {
    margin.setRightMargin(rightMargin);
  }

  public final void setTopPadding(int topPadding) {
    padding.setTopPadding(topPadding);
  }

  public final void setTopMargin(int topMargin) {
    margin.setTopMargin(topMargin);
  }

  public final void setBottomPadding(int bottomPadding) {
    padding.setBottomPadding(bottomPadding);
  }

  public final void setBottomMargin(int bottomMargin) {
    margin.setBottomMargin(bottomMargin);
  }

  public static final int getDP(int dimension) {
    return Companion.getDP(dimension);
  }

  public final String getId() {
    return this.id;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final Integer getWidth() {
    return this.width;
  }

  public final void setWidth(Integer width) {
    this.width = width;
  }

  /**
   * Takes a dimension resource id rather than a size; the stored width is that resource's dp value
   * from Companion.getDP.
   */
  public final void setWidthRes(int width) {
    this.width = Companion.getDP(width);
  }

  public final Integer getHeight() {
    return this.height;
  }

  public final void setHeight(Integer height) {
    this.height = height;
  }

  /**
   * Same as setWidthRes: the argument is a resource id, and the stored height is its value in dp.
   */
  public final void setHeightRes(int height) {
    this.height = Companion.getDP(height);
  }

  /**
   * Mirror of the Integer overload: it clears the integer form, and it returns this so calls can
   * be chained.
   */
  public final BaseComponentBuilder setLayoutGravity(String value) {
    Preconditions2.requireNonNullParam(value, 0);
    layoutGravityValue = null;
    layoutGravityStringValue = value;
    return this;
  }

  public abstract void onToJsonObject(JSONObject jsonObject) throws JSONException;

  public abstract String getType();

  public BaseComponentBuilder(String id) {
    this.padding = new Padding();
    this.margin = new Margin();
    this.id = id;
  }

  public BaseComponentBuilder() {
    this(null);
  }

  /**
   * When bit 0 of mask is set, the default null id replaces the given one.
   */
  public BaseComponentBuilder(String id, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : id);
  }

  public final void onSetMargin(JSONObject json) throws JSONException {
    Preconditions2.requireNonNullParam(json, 0);
    margin.addToJson(json);
  }

  public final void onSetLayoutGravity(JSONObject jsonObject) throws JSONException {
    Preconditions2.requireNonNullParam(jsonObject, 0);
    if (this.layoutGravityStringValue != null) {
      // The string form wins if both fields hold values.
      jsonObject.put("layout-gravity", this.layoutGravityStringValue);
      return;
    }
    // With no gravity set, no key is written at all, rather than a null.
    if (this.layoutGravityValue == null) {
      return;
    }
    jsonObject.put("layout-gravity", this.layoutGravityValue.intValue());
  }

  public final void onSetWidth(JSONObject jsonObject) throws JSONException {
    Preconditions2.requireNonNullParam(jsonObject, 0);
    if (width == null) {
      return;
    }
    jsonObject.put("width", width.intValue());
  }

  public final void onSetHeight(JSONObject jsonObject) throws JSONException {
    Preconditions2.requireNonNullParam(jsonObject, 0);
    if (height == null) {
      return;
    }
    jsonObject.put("height", height.intValue());
  }

  public final void onSetId(JSONObject jsonObject) throws JSONException {
    Preconditions2.requireNonNullParam(jsonObject, 0);
    // JSONObject.put removes the key when the value is null, so a builder without an id writes no
    // "id".
    jsonObject.put("id", this.id);
  }

  public final void onSetPadding(JSONObject json) throws JSONException {
    Preconditions2.requireNonNullParam(json, 0);
    padding.addToJson(json);
  }

  /** Converts this to a JSONObject. */
  public final JSONObject toJsonObject() throws JSONException {
    JSONObject jsonObject = ObjectFactories.newJsonObject();
    // The type sits beside the data object, not inside it.
    jsonObject.put("type", this.getType());
    JSONObject json = ObjectFactories.newJsonObject();
    onSetId(json);
    onSetHeight(json);
    onSetWidth(json);
    onSetLayoutGravity(json);
    onSetPadding(json);
    onSetMargin(json);
    // Subclass keys come last and overwrite any shared key with the same name.
    onToJsonObject(json);
    jsonObject.put("data", json);
    return jsonObject;
  }
}
