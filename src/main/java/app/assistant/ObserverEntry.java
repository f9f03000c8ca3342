package app.assistant;

import java.util.Collections;
import java.util.Set;

/**
 * An invalidation observer's table subscription: the ids of the tables it watches and their names,
 * in the same order.
 */
public final class ObserverEntry {
    public final int[] tableIds;
    public final String[] columnNames;
    /** The first table name alone, reported whole when a single-table observer is invalidated. */
    public final Set<String> allNames;

    public ObserverEntry(int[] tableIds, String[] columnNames) {
        this.tableIds = tableIds;
        this.columnNames = columnNames;
        this.allNames = columnNames.length != 0 ? Collections.singleton(columnNames[0]) : Collections.emptySet();
    }

    /** The observer this entry wraps, or null when the entry was made without one. */
    public ObserverKey connection;

    public ObserverEntry(ObserverKey connection, int[] tableIds, String[] columnNames) {
        this(tableIds, columnNames);
        this.connection = connection;
    }
}
