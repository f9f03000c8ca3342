/*
 * Callback with one method for a JSON result and one for a failure message.
 */
package app.assistant;

import org.json.JSONObject;

public interface JsonResultListener {

	void onSuccess(JSONObject result);

	void onFailure(String message);
}
