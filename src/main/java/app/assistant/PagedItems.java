/*
 * Pairs a parent and a page index with a new list from ArrayLists.newArrayList. The list reference
 * is final, but its contents can change.
 */
package app.assistant;

import java.util.List;

public final class PagedItems implements Pageable {
    public final List items;
    public final PageParent parent;
    public final int pageIndex;

    public PagedItems(PageParent pageParent, int pageIndex) {
        this.parent = pageParent;
        this.pageIndex = pageIndex;
        this.items = ArrayLists.newArrayList();
    }
}
