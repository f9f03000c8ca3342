/*
 * Builds a "button" component whose data adds an optional style, the text and the enabled flag to
 * the shared fields. By default the text is empty and the enabled flag comes from
 * MiscUtils.getDefaultBoolean().
 */
package com.lorletix.assistant.panel.components;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.MiscUtils;
import app.assistant.Preconditions2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ButtonComponentBuilder extends BaseComponentBuilder {

  public final String type = "button";
  public String buttonStyle;
  public String text;
  public Boolean isEnabled;

  @Override
  public String getType() {
    return this.type;
  }

  public final String getButtonStyle() {
    return this.buttonStyle;
  }

  public final void setButtonStyle(String buttonStyle) {
    this.buttonStyle = buttonStyle;
  }

  public final String getText() {
    return this.text;
  }

  public final void setText(String text) {
    this.text = text;
  }

  public final Boolean isEnabled() {
    return this.isEnabled;
  }

  public final void setEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  public ButtonComponentBuilder(String text, Boolean isEnabled) {
    super();
    this.text = text;
    this.isEnabled = isEnabled;
  }

  public ButtonComponentBuilder(
      String text, Boolean isEnabled, int mask, DefaultConstructorMarker marker) {
    // Mask bit 1 picks the default text and bit 2 picks the default enabled flag.
    this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? MiscUtils.getDefaultBoolean() : isEnabled);
  }

  public ButtonComponentBuilder() {
    this("", MiscUtils.getDefaultBoolean());
  }

  @Override
  public void onToJsonObject(JSONObject jsonObject) throws JSONException {
    Preconditions2.requireNonNullParam(jsonObject, 0);
    if (buttonStyle != null) {
      // The style is written only when one has been set.
      jsonObject.put("button-style", buttonStyle);
    }
    // A null text or enabled flag passes null to put, which leaves that key out of the data.
    jsonObject.put("text", text);
    jsonObject.put("is-enabled", isEnabled);
  }
}
