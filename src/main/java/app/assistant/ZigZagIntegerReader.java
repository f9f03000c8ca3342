package app.assistant;

/**
 * The compact binary protocol: integers as zigzag varints, field ids as deltas in the header
 * byte, booleans folded into their field header, container sizes in a nibble when small. Strings
 * and containers are checked against the length limits (-1: no limit).
 */
public final class ZigZagIntegerReader extends TProtocolReader {
    public static final FieldHeader STOP_FIELD = new FieldHeader("", (byte) 0, (short) 0);
    public static final Structure EMPTY_STRUCTURE = new Structure("");
    /** The compact type code of each type code (bool as 1, "true"). */
    public static final byte[] COMPACT_TYPES = new byte[20];

    static {
        COMPACT_TYPES[0] = 0;
        COMPACT_TYPES[2] = 1;
        COMPACT_TYPES[3] = 3;
        COMPACT_TYPES[6] = 4;
        COMPACT_TYPES[8] = 5;
        COMPACT_TYPES[10] = 6;
        COMPACT_TYPES[4] = 7;
        COMPACT_TYPES[11] = 8;
        COMPACT_TYPES[15] = 9;
        COMPACT_TYPES[14] = 10;
        COMPACT_TYPES[13] = 11;
        COMPACT_TYPES[12] = 12;
        COMPACT_TYPES[19] = 13;
    }

    public final long stringLengthLimit;
    public final long containerLengthLimit;
    /** Room for the longest varint (10 bytes) and for doubles. */
    public final byte[] scratch = new byte[10];
    public final ShortStack stack = new ShortStack(15);
    public short lastFieldId;
    /** A boolean field's header, held until writeBoolean folds the value into it. */
    public FieldHeader lastField;
    /** A boolean value read with its field header, until readBoolean takes it. */
    public Boolean boolValue;
    /** The element types of the containers read so far, the last one at the end. */
    public final StringBuilder containerTypes = new StringBuilder();

    public ZigZagIntegerReader(BinaryOutputProtocol transport, long stringLengthLimit, long containerLengthLimit) {
        this.buffer = transport;
        this.stringLengthLimit = stringLengthLimit;
        this.containerLengthLimit = containerLengthLimit;
    }

    /** The type code of a compact type code (its low nibble). */
    public static byte compactToType(byte compactType) {
        switch (compactType & 0x0f) {
            case 0:
                return 0;
            case 1:
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 6;
            case 5:
                return 8;
            case 6:
                return 10;
            case 7:
                return 4;
            case 8:
                return 11;
            case 9:
                return 15;
            case 10:
                return 14;
            case 11:
                return 13;
            case 12:
                return 12;
            case 13:
                return 19;
            default:
                throw CodecException.create("don't know what type: " + (byte) (compactType & 0x0f));
        }
    }

    /** Reads an unsigned varint of up to 32 bits. */
    public static int readVarint(ZigZagIntegerReader reader) {
        int result = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = reader.readByte();
            result |= (b & 0x7f) << shift;
            if ((b & 0x80) != 0x80) {
                return result;
            }
            if (shift >= 28) {
                throw CodecException.create("Variable-length int over 32 bits");
            }
        }
    }

    /** Fails on a negative container size or one over the container limit. */
    public static void checkSize(ZigZagIntegerReader reader, int size) {
        if (size < 0) {
            throw CodecException.create("Negative length: " + size);
        }
        if (reader.containerLengthLimit != -1 && size > reader.containerLengthLimit) {
            throw CodecException.create("Length exceeded max allowed: " + size);
        }
    }

    /** Fails on a negative string length or one over the string limit. */
    public static void checkLength(ZigZagIntegerReader reader, int length) {
        if (length < 0) {
            throw CodecException.create("Negative length: " + length);
        }
        if (reader.stringLengthLimit != -1 && length > reader.stringLengthLimit) {
            throw CodecException.create("Length exceeded max allowed: " + length);
        }
    }

    public static void writeRawByte(ZigZagIntegerReader writer, byte b) {
        writer.scratch[0] = b;
        writer.buffer.write(1, writer.scratch);
    }

    /** Writes n as an unsigned varint, 7 bits a byte, low bits first. */
    public static void writeVarint(ZigZagIntegerReader writer, int n) {
        int i = 0;
        while ((n & ~0x7f) != 0) {
            writer.scratch[i++] = (byte) ((n & 0x7f) | 0x80);
            n >>>= 7;
        }
        writer.scratch[i++] = (byte) n;
        writer.buffer.write(i, writer.scratch);
    }

    /** Records the element type of a container just read. */
    public void pushType(byte type) {
        containerTypes.append((char) type);
    }
}
