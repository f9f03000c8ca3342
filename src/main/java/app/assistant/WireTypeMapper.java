package app.assistant;

/** The wire type a declared type travels as: an enum (16) as i32 (8), binary (20) as string (11). */
public final class WireTypeMapper {
    private WireTypeMapper() {
    }

    public static byte toWireType(byte type) {
        switch (type) {
            case 16:
                return 8;
            case 20:
                return 11;
            default:
                return type;
        }
    }
}
