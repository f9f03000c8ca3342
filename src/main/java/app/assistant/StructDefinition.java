package app.assistant;

import java.util.HashMap;

/** The struct a JSON codec is reading: its field names to ids, and its ids to field headers. */
public final class StructDefinition {
    public final JsonCodec json;
    public final HashMap<String, Integer> nameToId;
    public final HashMap<Integer, FieldHeader> idToField;

    public StructDefinition(JsonCodec json, HashMap<String, Integer> nameToId, HashMap<Integer, FieldHeader> idToField) {
        this.json = json;
        this.nameToId = nameToId;
        this.idToField = idToField;
    }
}
