/*
 * Mutable index into a fixed list, starting at 0.
 */
package app.assistant;

import java.util.List;

public final class ListCursor {
    public int index;
    public final List items;

    public ListCursor(final List items) {
        index = 0;
        this.items = items;
    }
}
