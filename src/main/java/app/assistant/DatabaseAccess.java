/*
 * Pairs a database provider with a DatabaseOperations built on that same provider, plus a listener
 * list that can be iterated while it is being modified.
 */
package app.assistant;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DatabaseAccess {
    public final DatabaseProvider provider;
    public final DatabaseOperations operationGroup;
    public final CopyOnWriteArrayList listeners;

    public DatabaseAccess(DatabaseProvider provider) {
        this.provider = provider;
        this.operationGroup = new DatabaseOperations(this.provider);
        this.listeners = new CopyOnWriteArrayList();
    }
}
