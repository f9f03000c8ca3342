/*
 * Builds a toggle component with type "toggle". Its one piece of state is the checked flag, which
 * onToJsonObject writes as the boolean "checked". The flag starts unchecked unless a constructor
 * is given true.
 */
package com.lorletix.assistant.panel.components;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

public final class ToggleComponentBuilder extends BaseComponentBuilder  {
    public final String type;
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

    @Override
    public void onToJsonObject(JSONObject jsonObject) throws JSONException {
        Preconditions.checkParameter(jsonObject, 0);
        // Written on every call, so false appears explicitly rather than as a missing key.
        jsonObject.put("checked", this.isChecked);
    }

    public ToggleComponentBuilder(boolean isChecked) {
        super(null);
        this.isChecked = isChecked;
        this.type = "toggle";
    }

    public ToggleComponentBuilder() {
        this(false);
    }

    public ToggleComponentBuilder(boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // A set bit 1 forces false. For example, mask 1 with isChecked true still builds an
        // unchecked toggle.
        this((mask & 1) != 0 ? false : isChecked);
    }
}
