package app.assistant;

/**
 * Declares the fields of a logged record, by name and type.
 */
public interface FieldWriter {
    void addIntField(String name);

    void addStringField(String name);
}
