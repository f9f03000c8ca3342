package app.assistant;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The items of a list as its content declares them (Compose's LazyListScope): each item is a
 * composable (composer, changed) and an optional key.
 */
public final class ListScope {
    public final List<Object> keys = new ArrayList<>();
    public final List<Function2<Object, Object, Object>> contents = new ArrayList<>();

    /** Adds one item: content, under key (null: its position). */
    public void item(Object key, Function2<Object, Object, Object> content) {
        keys.add(key);
        contents.add(content);
    }
}
