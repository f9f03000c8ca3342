package app.assistant;

/** The start of a set: its element wire type and size (-1 when the form does not carry it). */
public final class SetHeader {
    public final byte elemType;
    public final int size;

    public SetHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
