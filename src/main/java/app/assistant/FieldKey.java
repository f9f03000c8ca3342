package app.assistant;

/** The name of a config parameter, as the device config client looks it up. */
public final class FieldKey {
    public final String value;

    public FieldKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
