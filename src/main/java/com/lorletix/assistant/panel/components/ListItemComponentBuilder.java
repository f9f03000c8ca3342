/*
 * Builds a "list-item" component with a required primary text, a chevron flag, and an optional
 * secondary text and icon. Primary and chevron are written every time, while secondary and icon
 * appear only when set; the icon is nested as the object returned by Icon.toJson.
 */
package com.lorletix.assistant.panel.components;

import app.assistant.Preconditions2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ListItemComponentBuilder extends BaseComponentBuilder {

  /** The on/off state of the chevron (arrow on the right hand side). */
  public boolean chevron;

  public Icon icon;

  /** The main text within the list item. */
  public String primary;

  /** The text under the primary one (optional). */
  public String secondary;

  public final String type;

  public final boolean getChevron() {
    return this.chevron;
  }

  public final void setChevron(boolean chevron) {
    this.chevron = chevron;
  }

  public final Icon getIcon() {
    return this.icon;
  }

  public final void setIcon(Icon icon) {
    this.icon = icon;
  }

  public final String getPrimary() {
    return this.primary;
  }

  public final void setPrimary(String primary) {
    // Primary can never be null, here or in the constructor, and it is written on every
    // serialization.
    Preconditions2.requireNonNullParam(primary, 0);
    this.primary = primary;
  }

  public final String getSecondary() {
    return this.secondary;
  }

  public final void setSecondary(String secondary) {
    this.secondary = secondary;
  }

  public ListItemComponentBuilder(String primary) {
    super();
    Preconditions2.requireNonNullParam(primary, 0);
    this.primary = primary;
    this.type = "list-item";
  }

  @Override
  public String getType() {
    return this.type;
  }

  @Override
  public void onToJsonObject(JSONObject jsonObject) throws JSONException {
    Preconditions2.requireNonNullParam(jsonObject, 0);
    // The chevron defaults to false, so it appears as false unless it has been set.
    jsonObject.put("primary", primary).put("chevron", chevron);
    if (secondary != null) {
      jsonObject.put("secondary", secondary);
    }
    if (icon != null) {
      jsonObject.put("icon", icon.toJson());
    }
  }
}
