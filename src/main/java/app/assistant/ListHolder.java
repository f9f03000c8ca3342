package app.assistant;

import java.util.Collections;
import java.util.List;

/** The arguments an action is run with. */
public final class ListHolder {
    public static final ListHolder EMPTY = new ListHolder(Collections.emptyList());

    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }

    /** A new, empty argument list to fill with {@link #set}. */
    public static ListHolder obtain() {
        return new ListHolder(new java.util.ArrayList());
    }

    /** Puts value at index, growing the list with nulls up to it. */
    public void set(Object value, int index) {
        while (items.size() <= index) {
            items.add(null);
        }
        items.set(index, value);
    }

    @Override
    public String toString() {
        return "ListHolder" + items;
    }
}
