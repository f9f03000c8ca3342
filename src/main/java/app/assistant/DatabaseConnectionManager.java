/*
 * Holds a database connection and a lazily supplied database value built by SerializerWrapper
 * around this manager; DefaultDatabaseProvider reads that value.
 */
package app.assistant;

public final class DatabaseConnectionManager {
    public final Lazy databaseSupplier;
    public final DatabaseConnection connection;

    public DatabaseConnectionManager(DatabaseConnection connection) {
        this.connection = connection;
        this.databaseSupplier = new SerializerWrapper(this, 12);
    }
}
