package app.assistant;

/** The database an open helper opened last, or null before it is opened. */
public final class DatabaseRef {
    public Object database;
}
