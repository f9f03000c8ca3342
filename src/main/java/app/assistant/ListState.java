package app.assistant;

/** Writing a list (or set): a comma goes before every element but the first. */
public final class ListState extends JsonContext {
    private boolean first = true;

    public ListState(JsonCodec json) {
        super(json);
    }

    @Override
    public void prepareWrite() {
        if (first) {
            first = false;
        } else {
            json.buffer.write(1, JsonCodec.COMMA);
        }
    }
}
