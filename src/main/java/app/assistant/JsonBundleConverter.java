/*
 * Converts a JSONObject into a PersistableBundle, recursing through nested objects and arrays.
 * objectToBundle walks the object's keys, and putValue picks the matching bundle put for each
 * value. Arrays go through arrayToBundle, which keys elements by index and adds a marker entry so
 * an array can be told apart from an object.
 */
package app.assistant;

import android.os.PersistableBundle;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBundleConverter {

  public JsonBundleConverter() {
  }

  /**
   * The int argument is ignored; the static converter in LoggingAnalyticsAdapter is built through
   * this constructor.
   */
  public JsonBundleConverter(int unused) {
  }

  /** Convert JSONArray to PersistableBundle with array marker. */
  private PersistableBundle arrayToBundle(JSONArray jsonArray) throws JSONException {
    PersistableBundle jsonBundle = new PersistableBundle();
    // If we have an array, then note that fact explicitly.  This will let us
    // distinguish something like [] from {}.
    jsonBundle.putBoolean("utl_array_of_bundles", true);

    // Elements are keyed by their index, so ["a", true] becomes {utl_array_of_bundles: true, "0":
    // "a", "1": true}, and an empty array still holds the marker.
    int size = jsonArray.length();
    for (int i = 0; i < size; i++) {
      String key = String.valueOf(i);
      Object value = jsonArray.get(i);
      Preconditions2.checkNotNull(value);
      putValue(jsonBundle, value, key);
    }
    return jsonBundle;
  }

  /** Add 'value' to bundle 'json' with name 'key'. */
  private void putValue(PersistableBundle json, Object value, String key) throws JSONException {
    // The type checks run in a fixed order, and the first match decides the bundle type used for
    // the value.
    if (value instanceof Boolean) {
      json.putBoolean(key, MiscUtils.unboxBoolean(value));
    } else if (value instanceof Double) {
      json.putDouble(key, ValueHelpers.toDouble(value));
    } else if (value instanceof Integer) {
      json.putInt(key, MiscUtils.toInt(value));
    } else if (value instanceof Long) {
      json.putLong(key, ValueHelpers.toLong(value));
    } else if (value instanceof String) {
      json.putString(key, (String) value);
    } else if (Preconditions2.areEqual(value, JSONObject.NULL)) {
      // A JSON null is stored as an empty bundle, so it cannot be told apart from an empty object
      // {}.
      json.putPersistableBundle(key, PersistableBundle.EMPTY);
    } else if (value instanceof JSONArray) {
      json.putPersistableBundle(key, arrayToBundle((JSONArray) value));
    } else if (value instanceof JSONObject) {
      json.putPersistableBundle(key, objectToBundle((JSONObject) value));
    } else {
      // Any other value type aborts the whole conversion with a JSONException that names the key.
      throw new JSONException(
          CommonUtils.concatTwoToString("Unsupported type for key ", key, ValueHelpers.newStringBuilder()));
    }
  }

  /**
   * Values from nested JSONObjects and JSONArrays are converted recursively through putValue into
   * child bundles.
   */
  public PersistableBundle objectToBundle(JSONObject jsonObject) throws JSONException {
    Preconditions2.checkParameterNotNull(jsonObject, 0);
    PersistableBundle jsonBundle = new PersistableBundle();
    Iterator<String> it = jsonObject.keys();
    while (it.hasNext()) {
      String key = CollectionHelpers.nextString(it);
      Object value = jsonObject.get(key);
      Preconditions2.checkNotNull(key);
      Preconditions2.checkNotNull(value);
      putValue(jsonBundle, value, key);
    }

    return jsonBundle;
  }
}
