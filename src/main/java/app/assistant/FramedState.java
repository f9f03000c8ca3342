package app.assistant;

/** Reading a list (or set): a comma comes before every element but the first. */
public final class FramedState extends JsonContext {
    private boolean first = true;

    public FramedState(JsonCodec json) {
        super(json);
    }

    @Override
    public void prepareRead() {
        if (first) {
            first = false;
        } else {
            JsonCodec.writeRaw(json, JsonCodec.COMMA);
        }
    }
}
