package app.assistant;

import java.util.ArrayList;
import java.util.List;

/** Element state of a list block (type 13323): the items it shows, empty at first. */
public final class ListElementState {
    public final List<Object> items = new ArrayList<>();
}
