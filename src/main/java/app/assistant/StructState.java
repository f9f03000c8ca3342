package app.assistant;

/** Writing a struct: names and values alternate, a colon after a name and a comma after a value. */
public class StructState extends JsonContext {
    private boolean first = true;
    private boolean colon = true;

    public StructState(JsonCodec json) {
        super(json);
    }

    @Override
    public void prepareWrite() {
        if (first) {
            first = false;
            colon = true;
        } else {
            json.buffer.write(1, colon ? JsonCodec.COLON : JsonCodec.COMMA);
            colon = !colon;
        }
    }
}
