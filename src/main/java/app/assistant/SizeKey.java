package app.assistant;

/** Packs a width and a height measure spec into the one long that size constraints travel as. */
public final class SizeKey {
    private SizeKey() {
    }

    /** widthSpec in the high 32 bits, heightSpec in the low 32 bits. */
    public static long pack(int widthSpec, int heightSpec) {
        return ((long) widthSpec << 32) | (heightSpec & 0xFFFFFFFFL);
    }
}
