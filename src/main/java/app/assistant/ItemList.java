package app.assistant;

import java.util.List;

/**
 * An immutable list of items shown one at a time (a pager's pages); the index of the shown item
 * runs from 0 to size() - 1.
 */
public final class ItemList {
    public final List items;

    public ItemList(List items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }
}
