package app.assistant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event: what it is about (the id of the app or page, or the event's name) and its
 * extra fields, in the order they were added. A PageNavigator (the analytics sink) records it.
 */
public class App {
    public final String id;
    public final Map<String, Object> extras = new LinkedHashMap<>();

    public App(String id) {
        this.id = id;
    }

    /** The event about the app (or media title) with this id. */
    public static App forId(String id) {
        return new App(id);
    }

    public App addExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + id + ", " + extras + ")";
    }
}
