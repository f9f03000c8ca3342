/*
 * Builds a "checkbox" component whose data carries a single boolean under "checked", written on
 * every serialization; the box starts unchecked unless told otherwise.
 */
package com.lorletix.assistant.panel.components;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.Preconditions2;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckboxComponentBuilder extends BaseComponentBuilder {

  public final String type = "checkbox";
  public boolean isChecked;

  @Override
  public String getType() {
    return this.type;
  }

  public final boolean isChecked() {
    return this.isChecked;
  }

  public final void setChecked(boolean isChecked) {
    this.isChecked = isChecked;
  }

  public CheckboxComponentBuilder(boolean isChecked) {
    super();
    this.isChecked = isChecked;
  }

  public CheckboxComponentBuilder() {
    this(false);
  }

  public CheckboxComponentBuilder(boolean isChecked, int mask, DefaultConstructorMarker marker) {
    // When bit 0 of mask is set, false replaces the given state, so the default checkbox is
    // unchecked.
    this((mask & 1) != 0 ? false : isChecked);
  }

  @Override
  public void onToJsonObject(JSONObject jsonObject) throws JSONException {
    Preconditions2.requireNonNullParam(jsonObject, 0);
    // The state is written even when it is false.
    jsonObject.put("checked", isChecked);
  }
}
