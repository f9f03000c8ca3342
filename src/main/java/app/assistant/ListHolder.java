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

    @Override
    public String toString() {
        return "ListHolder" + items;
    }
}
