/*
 * Holds the given array of table names, stored as passed without copying.
 */
package app.assistant;

public final class TableNames {
    public final String[] names;

    public TableNames(String[] names) {
        this.names = names;
    }
}
