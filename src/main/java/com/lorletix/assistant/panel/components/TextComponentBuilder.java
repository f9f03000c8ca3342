/*
 * Builds the JSON for a text component with type "text". It carries a value string, a style that
 * starts as "body1", and a gravity held either as a string or as an int. Each gravity setter
 * clears the other form: the int setter nulls the string, and both string setters zero the int.
 * When writing, a non-empty gravity string wins over the int. The int constructor resolves its
 * value from a string resource id, after chaining to the String constructor with null.
 */
package com.lorletix.assistant.panel.components;

import app.assistant.AppContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextComponentBuilder extends BaseComponentBuilder  {
    public final String type;
    public String value;
    public String textStyle;
    /**
     * Zero means no numeric gravity, and onToJsonObject then writes no gravity from it.
     */
    public int textGravityValue;
    public String textGravityValueString;

    @Override
    public String getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue( String value) {
        this.value = value;
    }

    /**
     * Looks up the resource string at call time and keeps only the text, not the id.
     */
    public final void setValue(int value) {
        this.value = AppContext.resources().getString(value);
    }

    public final int getTextGravity() {
        return this.textGravityValue;
    }

    public final void setTextGravity(int textGravity) {
        // Cleared because a non-empty string would otherwise take precedence over this int.
        this.textGravityValueString = null;
        this.textGravityValue = textGravity;
    }

    public final String getTextGravityString() {
        return this.textGravityValueString;
    }

    /**
     * Differs from setTextGravityString only in that it runs checkParameter on the argument first.
     */
    public final void setTextGravity(String textGravity) {
        Preconditions.checkParameter(textGravity, 0);
        this.textGravityValue = 0;
        this.textGravityValueString = textGravity;
    }

    public final void setTextGravityString(String textGravityString) {
        this.textGravityValueString = textGravityString;
        this.textGravityValue = 0;
    }

    public final String getTextStyle() {
        return this.textStyle;
    }

    public final void setTextStyle( String textStyle) {
        Preconditions.checkParameter(textStyle, 0);
        this.textStyle = textStyle;
    }

    @Override
    public void onToJsonObject( JSONObject jsonObject) throws JSONException {
        Preconditions.checkParameter(jsonObject, 0);
        // A null value adds no "value" key, since org.json's put removes the key when given null.
        jsonObject.put("value", this.value);
        // A gravity string takes precedence over the numeric gravity
        String gravityString = this.textGravityValueString;
        // An empty string counts as unset, so the int gravity is used instead.
        if (gravityString != null && gravityString.length() != 0) {
            jsonObject.put("gravity", gravityString);
        } else {
            int gravity = this.textGravityValue;
            // With both forms unset, no "gravity" key is written.
            if (gravity != 0) {
                jsonObject.put("gravity", Companion.toGravityString(gravity));
            }
        }

        // Always written; stays "body1" unless setTextStyle replaced it.
        jsonObject.put("style", this.textStyle);
    }

    public TextComponentBuilder(String value) {
        super(null);
        this.value = value;
        this.textStyle = "body1";
        this.type = "text";
    }

    public TextComponentBuilder(int value) {
        this((String) null);
        setValue(value);
    }

    public TextComponentBuilder() {
        this((String) null);
    }

    public TextComponentBuilder(String value, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask marks value as defaulted. For example, mask 1 gives a null value whatever
        // was passed.
        this((mask & 1) != 0 ? null : value);
    }
}
