/*
 * Describes an icon by name, resource and package, and serializes it as {"icon-name": name,
 * "data": {"res": ..., "package": ...}}. The resource is written as resStr when that string is
 * non-empty, and otherwise as the integer resource id.
 */
package com.lorletix.assistant.panel.components;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;

import org.json.JSONException;
import org.json.JSONObject;

public final class Icon {

  public static final String ASSISTANT_PACKAGE = "com.lorletix.assistant";

  public static final Icon$Companion Companion = new Icon$Companion(0);

  /* Resource string for the icon; written instead of resource when not empty. */
  public String resStr;

  public String name;

  public int resource;

  public String iconPackage;

  public final String getName() {
    return this.name;
  }

  public final void setName(String name) {
    Preconditions2.requireNonNullParam(name, 0);
    this.name = name;
  }

  public final int getResource() {
    return this.resource;
  }

  public final void setResource(int resource) {
    this.resource = resource;
  }

  public final String getIconPackage() {
    return this.iconPackage;
  }

  public final void setIconPackage(String iconPackage) {
    this.iconPackage = iconPackage;
  }

  public final String getResStr() {
    return this.resStr;
  }

  public final void setResStr(String resStr) {
    this.resStr = resStr;
  }

  public Icon(String name, int resource, String iconPackage) {
    super();
    Preconditions2.requireNonNullParam(name, 0);
    this.name = name;
    this.resource = resource;
    this.iconPackage = iconPackage;
  }

  public Icon(
      String name, int resource, String iconPackage, int mask, DefaultConstructorMarker marker) {
    // A mask with the 4 bit set makes the package default to the assistant's own package; name and
    // resource have no defaults.
    this(name, resource, (mask & 4) != 0 ? "com.lorletix.assistant" : iconPackage);
  }

  public final JSONObject toJson() throws JSONException {
    JSONObject jsonObject = ObjectFactories.newJsonObject();
    JSONObject dataObject = ObjectFactories.newJsonObject();
    String iconString = this.resStr;
    // A null or empty resStr falls back to the integer: with resource 42 and resStr null, "res" is
    // 42.
    dataObject.put(
        "res",
        iconString != null && iconString.length() != 0
            ? this.resStr
            : Integer.valueOf(this.resource));
    // A null package leaves the "package" key out.
    dataObject.put("package", iconPackage);
    jsonObject.put("icon-name", this.name).put("data", dataObject);
    return jsonObject;
  }
}
