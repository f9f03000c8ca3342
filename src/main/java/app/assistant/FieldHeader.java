package app.assistant;

/** A struct field as the protocols see it: its name (used by the JSON form), wire type and id. */
public final class FieldHeader {
    public final String name;
    public final byte type;
    public final short id;

    public FieldHeader(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    @Override
    public String toString() {
        return "<FieldHeader name:'" + name + "' type:" + type + " field-id:" + id + ">";
    }
}
