package app.assistant;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The fields of one analytics event, in the order they were put: keys with boolean, number,
 * string or nested EventBundle values. Putting a key again adds a second entry; readers let the
 * last one win. The bundle is reference counted: whoever obtains it holds one reference.
 */
public class EventBundle {
    private final ArrayList<String> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    public final AtomicInteger refCount = new AtomicInteger(1);
    public int count;

    public String getKey(int index) {
        return keys.get(index);
    }

    public Object getValue(int index) {
        return values.get(index);
    }

    private void add(String key, Object value) {
        Preconditions2.checkNotNullParameter(key, 1);
        keys.add(key);
        values.add(value);
        count = keys.size();
    }

    /** Removes every field, for reuse. */
    public void clear() {
        keys.clear();
        values.clear();
        count = 0;
    }

    public static void putValue(EventBundle bundle, boolean value, String key) {
        bundle.add(key, Boolean.valueOf(value));
    }

    public static void putValue(EventBundle bundle, double value, String key) {
        bundle.add(key, Double.valueOf(value));
    }

    public static void putValue(EventBundle bundle, String value, String key) {
        bundle.add(key, value);
    }

    public static void putValue(EventBundle bundle, Number value, String key) {
        bundle.add(key, value);
    }

    public static void putValue(EventBundle bundle, EventBundle value, String key) {
        bundle.add(key, value);
    }
}
