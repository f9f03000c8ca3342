/*
 * Builds a component with type "videoList" that carries a single string. The string is given
 * directly or resolved from a string resource id. onToJsonObject writes it under the "value" key
 * as a plain string, so no JSON parsing of its content happens here.
 */
package com.lorletix.assistant.panel.components;

import app.assistant.AppContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoComponentBuilder extends BaseComponentBuilder  {
    public final String type;
    public String videoListJson;

    @Override
    public String getType() {
        return this.type;
    }

    public final String getVideoListJson() {
        return this.videoListJson;
    }

    public final void setVideoListJson(String videoListJson) {
        this.videoListJson = videoListJson;
    }

    public final void setVideoListJson(int value) {
        // Resolved immediately, and the resource id itself is not stored.
        this.videoListJson = AppContext.resources().getString(value);
    }

    @Override
    public void onToJsonObject(JSONObject jsonObject) throws JSONException {
        Preconditions.checkParameter(jsonObject, 0);
        // A null string adds no "value" key, since org.json's put removes the key when given null.
        jsonObject.put("value", this.videoListJson);
    }

    public VideoComponentBuilder(String videoListJson) {
        super(null);
        this.videoListJson = videoListJson;
        this.type = "videoList";
    }

    public VideoComponentBuilder(int value) {
        // Chains with null first, then replaces the value with the resolved resource string.
        this((String) null);
        setVideoListJson(value);
    }

    public VideoComponentBuilder() {
        this((String) null);
    }

    public VideoComponentBuilder(String videoListJson, int mask, DefaultConstructorMarker marker) {
        // A set bit 1 in mask ignores the passed string. For example, mask 1 gives a null value.
        this((mask & 1) != 0 ? null : videoListJson);
    }
}
