package app.assistant;

/**
 * Reading a struct or map: keys and values alternate, a colon before each value and a comma
 * before each key but the first. isQuoted is true while a key is read.
 */
public final class MapStartState extends JsonContext {
    private boolean first = true;
    private boolean colon = true;
    private boolean readingKey;

    public MapStartState(JsonCodec json) {
        super(json);
    }

    @Override
    public void prepareRead() {
        if (first) {
            first = false;
            colon = true;
        } else {
            JsonCodec.writeRaw(json, colon ? JsonCodec.COLON : JsonCodec.COMMA);
            colon = !colon;
        }
        readingKey = !readingKey;
    }

    @Override
    public boolean isQuoted() {
        return readingKey;
    }
}
