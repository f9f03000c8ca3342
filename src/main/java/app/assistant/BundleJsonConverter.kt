package app.assistant

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Converter for encoding Android Bundles to JSON.
 */
object BundleJsonConverter {

    /**
     * Convert Android Bundle to JSON Object.
     * Handles nested Bundles and arrays.
     *
     * @param bundle The Bundle to convert
     * @return JSON object representation
     * @throws JSONException if JSON encoding fails
     */
    @Throws(JSONException::class)
    fun toJson(bundle: Bundle): JSONObject {
        val json = JSONObject()

        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            when (value) {
                is Bundle -> json.put(key, toJson(value))
                is ArrayList<*> -> {
                    // The first element decides how a list is encoded. Lists of Bundles become
                    // arrays of nested objects, converted recursively, and other lists are copied
                    // into a JSONArray as they are.
                    if (value.isNotEmpty() && value[0] is Bundle) {
                        val arrayList = JSONArray()
                        for (item in value) {
                            arrayList.put(toJson(item as Bundle))
                        }
                        json.put(key, arrayList)
                    } else {
                        json.put(key, JSONArray(value))
                    }
                }
                is Array<*> -> json.put(key, JSONArray(value.asList()))
                is IntArray -> json.put(key, JSONArray(value.asList()))
                is LongArray -> json.put(key, JSONArray(value.asList()))
                else -> json.put(key, value)
            }
        }

        return json
    }
}
