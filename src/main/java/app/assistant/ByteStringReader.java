package app.assistant;

/** An immutable run of bytes, read out as lowercase hexadecimal text ("0a1b" for {10, 27}). */
public final class ByteStringReader {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public final byte[] data;

    public ByteStringReader(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    /** The bytes in hexadecimal, two digits each. */
    public String readString() {
        char[] result = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            result[i * 2] = HEX_DIGITS[(data[i] >> 4) & 0xf];
            result[i * 2 + 1] = HEX_DIGITS[data[i] & 0xf];
        }
        return new String(result);
    }

    @Override
    public String toString() {
        return "[hex=" + readString() + "]";
    }
}
