package app.assistant;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Picks the keys a predicate holds for. */
public final class KeyFilters {
    private KeyFilters() {
    }

    public static List<String> select(Iterable<String> keys, Function1 predicate) {
        List<String> selected = new ArrayList<>();
        for (String key : keys) {
            if (Boolean.TRUE.equals(predicate.invoke(key))) {
                selected.add(key);
            }
        }
        return selected;
    }
}
