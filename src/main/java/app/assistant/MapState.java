package app.assistant;

/** Writing a map: as a struct, where isKey tells whether the next value is a key (keys are quoted). */
public final class MapState extends StructState {
    public boolean isKey = true;

    public MapState(JsonCodec json) {
        super(json);
    }

    @Override
    public void prepareWrite() {
        super.prepareWrite();
        isKey = !isKey;
    }
}
