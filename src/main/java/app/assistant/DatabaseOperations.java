/*
 * Pairs a database provider with a new statement cache; the executor reads both to build each
 * TransactionContext.
 */
package app.assistant;

public final class DatabaseOperations {
    public final StatementCache operations;
    public final DatabaseProvider provider;

    public DatabaseOperations(DatabaseProvider provider) {
        this.provider = provider;
        this.operations = new StatementCache();
    }
}
