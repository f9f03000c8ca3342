package app.assistant;

/** The start of a struct; the name is informational only (no form writes it). */
public final class Structure {
    public final String name;

    public Structure(String name) {
        this.name = name;
    }
}
