package app.assistant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A titled group of menu items, shown in order. */
public final class MenuSection {
    public final List<MenuItem> items;
    public final String title;

    public MenuSection(MenuItem first, MenuItem second, MenuItem third, String title) {
        this.items = Collections.unmodifiableList(Arrays.asList(first, second, third));
        this.title = title;
    }
}
