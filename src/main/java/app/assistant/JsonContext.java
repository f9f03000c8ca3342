package app.assistant;

/**
 * Where a JSON codec is within the text: the top level, a list, a struct or a map. Before each
 * value a writing context writes its separator (prepareWrite) and a reading context takes it
 * (prepareRead); isQuoted tells a reader that the value is a map key, so a number comes quoted.
 */
public class JsonContext {
    public final JsonCodec json;

    public JsonContext(JsonCodec json) {
        this.json = json;
    }

    public void prepareWrite() {
    }

    public void prepareRead() {
    }

    public boolean isQuoted() {
        return false;
    }
}
