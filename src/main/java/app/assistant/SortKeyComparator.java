package app.assistant;

import org.json.JSONObject;

/**
 * Orders values by one of their keys; kind picks the key. Kind 19 orders the JSON records of the
 * device-config access log by param name.
 */
public final class SortKeyComparator implements java.util.Comparator<Object> {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 19) {
            return ((JSONObject) a).optString("name").compareTo(((JSONObject) b).optString("name"));
        }
        throw new IllegalStateException("No sort key of kind " + kind);
    }
}
