/*
 * Builds a one-line JSON object string with three string-valued keys: model name, request panel
 * and model version.
 */
package app.assistant;

public abstract class ModelInfoJson {
    private static final String KEY_MODEL_NAME = "model_name";
    private static final String KEY_REQUEST_PANEL = "request_panel";
    private static final String KEY_MODEL_VERSION = "model_version";

    /**
     * Every value is quoted, including the int version, so 3 is written as "3". A null modelName
     * or panel goes through String.valueOf and is written as the text null. The last pair is
     * followed directly by the closing brace.
     */
    public static String buildModelInfoJson(final String modelName, final String panel, final int modelVersion) {
        return StringUtils.concat("{",
                CommonUtils.concatTwoToString(StringUtils.concat("\"", KEY_MODEL_NAME, "\":\"", String.valueOf(modelName), "\""), ",", ValueHelpers.newBuilder()),
                CommonUtils.concatTwoToString(StringUtils.concat("\"", KEY_REQUEST_PANEL, "\":\"", String.valueOf(panel), "\""), ",", ValueHelpers.newBuilder()),
                StringUtils.concat("\"", KEY_MODEL_VERSION, "\":\"", String.valueOf(String.valueOf(modelVersion)), "\""),
                "}");
    }
}
