/*
 * Records metadata as categories of key/value entries kept in two parallel lists, and converts
 * them into a map from category to entry map. categoryMarkers holds a non-null category object
 * where a category starts and a null for each entry. categoryKeys holds each entry's key and value
 * back to back. For example, markers [a, null, null] with keys [k1, 1, k2, true] give {a={k1=1,
 * k2=true}}, with every value stored as a string.
 */
package app.assistant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final public class QplMetadata {
  public ArrayList<Object> categoryKeys = ValueHelpers.newArrayList();
  public ArrayList<Object> categoryMarkers = ValueHelpers.newArrayList();

  /**
   * Drops a trailing category that has no entries yet. A trailing null means the last category has
   * entries, so it is kept.
   */
  public static void removeLastCategory(QplMetadata self) {
    ArrayList<Object> markers = self.categoryMarkers;
    int lastIdx = markers.size() - 1;
    if (lastIdx >= 0) {
      if (markers.get(lastIdx) != null) {
        markers.remove(lastIdx);
      }
    }
  }

  public static final void addEntry(QplMetadata meta, Object value, String key) {
    ArrayList<Object> markers = meta.categoryMarkers;
    if (markers.isEmpty()) {
      // A category must already be started, because toMap puts each entry into the nearest
      // category before it.
      throw ValueHelpers.illegalStateWith("Adding entries can be only done after category is started. Call startCategory first");
    }
    ArrayList<Object> keys = meta.categoryKeys;

    keys.add(key);
    keys.add(value);
    markers.add(null);
  }

  public final HashMap toMap() {
    HashMap result = ObjectFactories.newHashMap();
    // This changes the object itself: an empty trailing category is removed for good, not just
    // left out of the result.
    removeLastCategory(this);

    ArrayList<Object> markers = this.categoryMarkers;
    Map currentCategory = null;
    int valueIndex = 0;
    int limit = markers.size();

    for (int i = 0; i < limit; i++) {
      Object marker = markers.get(i);
      if (marker != null) {
        currentCategory = ObjectFactories.newHashMap();
        result.put(marker, currentCategory);
      } else {
        Object key = categoryKeys.get(valueIndex++);
        Object rawValue = categoryKeys.get(valueIndex++);
        Object formatted = rawValue;

        // Supported non-string values are turned into strings, and arrays use Arrays.toString, so
        // int[]{1, 2} gives [1, 2].
        if (!(rawValue instanceof String)) {
          if (rawValue instanceof Integer) {
            formatted = String.valueOf(CommonHelpers.unboxInt(rawValue));
          } else if (rawValue instanceof Long) {
            formatted = String.valueOf(ValueHelpers.unboxLong(rawValue));
          } else if (rawValue instanceof Double) {
            formatted = String.valueOf(ObjectFactories.unboxDouble(rawValue));
          } else if (rawValue instanceof Boolean) {
            formatted = String.valueOf(MiscUtils.unboxBoolean(rawValue));
          } else if (rawValue instanceof String[]) {
            formatted = Arrays.toString((Object[]) rawValue);
          } else if (rawValue instanceof int[]) {
            formatted = Arrays.toString((int[]) rawValue);
          } else {
            if (!(rawValue instanceof long[])) {
              // Other value types are skipped, but both slots were already consumed above, so
              // later keys stay lined up with their values.
              continue;
            }
            formatted = Arrays.toString((long[]) rawValue);
          }
        }
        currentCategory.put(key, formatted);
      }
    }
    return result;
  }
}
