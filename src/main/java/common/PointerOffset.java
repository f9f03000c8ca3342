package common;

/** A pointer position as Compose packs it: x in the high 32 bits, y in the low 32 bits (float bits). */
public final class PointerOffset {
    public final long packedValue;

    public PointerOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
