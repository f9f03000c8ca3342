package app.assistant;

import org.json.JSONException;
import org.json.JSONObject;

/** The model details logged with a smart keyboard click, as JSON. */
public final class ClickEventData {
    private ClickEventData() {
    }

    public static String create(String modelName, String requestPanel, int modelVersion) {
        try {
            return new JSONObject().put("model_name", modelName).put("request_panel", requestPanel)
                    .put("model_version", modelVersion).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
