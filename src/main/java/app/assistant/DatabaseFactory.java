package app.assistant;

/** Opens a database by name. */
public interface DatabaseFactory {
    SqlDatabase openDatabase(String name);
}
