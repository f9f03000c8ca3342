package app.assistant;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The shared empty read-only list and set. */
public final class EmptyCollections {
    private EmptyCollections() {
    }

    public static final List EMPTY_LIST = Collections.emptyList();
    public static final Set EMPTY_SET = Collections.emptySet();
}
