package app.assistant;

/** The start of a list: its element wire type and size (-1 when the form does not carry it). */
public final class ListHeader {
    public final byte elemType;
    public final int size;

    public ListHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
