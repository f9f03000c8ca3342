package app.assistant;

import java.util.ArrayList;
import java.util.List;

/** Builds the argument list a Garvoria callback evaluates its expression with. */
public final class ListOps {
    private ListOps() {
    }

    /** A new list holding first. */
    public static List<Object> wrap(Object first) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(first);
        return list;
    }

    /** The arguments: the values of list followed by next. */
    public static ListHolder combine(List<Object> list, Object next, int unused) {
        ArrayList<Object> items = new ArrayList<>(list);
        items.add(next);
        return new ListHolder(items);
    }
}
