package app.assistant;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;

/**
 * The simple JSON protocol: a struct is an object of field name to value, a list or set an
 * array, a map an object whose keys are quoted (numbers too), binary base64 text. Reading maps
 * field names back to ids through the struct's definition (beginStructure); the text must carry no
 * whitespace between tokens.
 */
public class JsonCodec extends TProtocolReader {
    public static final byte[] QUOTE = {'"'};
    public static final byte[] ARRAY_OPEN = {'['};
    public static final byte[] ARRAY_CLOSE = {']'};
    public static final byte[] OBJECT_OPEN = {'{'};
    public static final byte[] OBJECT_CLOSE = {'}'};
    public static final byte[] COMMA = {','};
    public static final byte[] COLON = {':'};
    public static final byte[] TRUE_BYTES = {'t', 'r', 'u', 'e'};
    public static final byte[] FALSE_BYTES = {'f', 'a', 'l', 's', 'e'};
    public static final Structure EMPTY_STRUCTURE = new Structure("");

    public final PeekBuffer peekBuffer;
    public JsonContext readerState;
    public final ArrayDeque<JsonContext> readerStack = new ArrayDeque<>();
    public JsonContext writerState;
    public final ArrayDeque<JsonContext> writerStack = new ArrayDeque<>();
    /** The struct being read, and the ones it is nested in. */
    public StructDefinition structDef;
    public final ArrayDeque<StructDefinition> structStack = new ArrayDeque<>();

    public JsonCodec(BinaryOutputProtocol transport) {
        this.buffer = transport;
        this.peekBuffer = new PeekBuffer(transport);
        this.readerState = new JsonContext(this);
        this.writerState = new JsonContext(this);
    }

    /** Takes the expected bytes from the input; any other byte fails. */
    public static void writeRaw(JsonCodec json, byte[] expected) {
        for (byte b : expected) {
            byte actual = json.peekBuffer.read();
            if (actual != b) {
                throw CodecException.create("Unexpected character:" + (char) actual);
            }
        }
    }

    /** Writes text as is (UTF-8). */
    public static void writeText(JsonCodec json, String text) {
        byte[] bytes = text.getBytes(CodecCharsets.UTF8);
        json.buffer.write(bytes.length, bytes);
    }

    /** Fails when a container (a "list", "set" or "map") would be written as a map key. */
    public static void startContainer(JsonCodec json, String kind) {
        if (json.writerState instanceof MapState && ((MapState) json.writerState).isKey) {
            throw CodecException.create("Cannot serialize a map with keys that are of type " + kind);
        }
    }

    /** The type a JSON value starting with this byte is read as (a number as a double). */
    public static byte typeOf(byte first) {
        switch (first) {
            case '{':
                return 12;
            case '[':
                return 15;
            case '"':
                return 11;
            case 't':
            case 'f':
                return 2;
            case 'n':
                return 1;
            default:
                return (first >= '0' && first <= '9') || first == '-' ? (byte) 4 : 0;
        }
    }

    /** Reads a quoted string, escapes resolved, as UTF-8 bytes. */
    public static ByteArrayOutputStream readStringBytes(JsonCodec json) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeRaw(json, QUOTE);
        while (true) {
            byte ch = json.peekBuffer.read();
            if (ch == QUOTE[0]) {
                return out;
            }
            if (ch != '\\') {
                out.write(ch);
                continue;
            }
            ch = json.peekBuffer.read();
            switch (ch) {
                case '"':
                case '\\':
                case '/':
                    out.write(ch);
                    break;
                case 'b':
                    out.write('\b');
                    break;
                case 'f':
                    out.write('\f');
                    break;
                case 'n':
                    out.write('\n');
                    break;
                case 'r':
                    out.write('\r');
                    break;
                case 't':
                    out.write('\t');
                    break;
                case 'u':
                    char unit = readHexUnit(json);
                    String text;
                    if (Character.isHighSurrogate(unit)) {
                        writeRaw(json, new byte[] {'\\', 'u'});
                        char low = readHexUnit(json);
                        if (!Character.isLowSurrogate(low)) {
                            throw CodecException.create("Expected low surrogate char");
                        }
                        text = new String(new char[] {unit, low});
                    } else if (Character.isLowSurrogate(unit)) {
                        throw CodecException.create("Unexpected low surrogate char");
                    } else {
                        text = String.valueOf(unit);
                    }
                    byte[] bytes = text.getBytes(CodecCharsets.UTF8);
                    out.write(bytes, 0, bytes.length);
                    break;
                default:
                    throw CodecException.create("Expected control char");
            }
        }
    }

    private static char readHexUnit(JsonCodec json) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int digit = Character.digit(json.peekBuffer.read(), 16);
            if (digit < 0) {
                throw CodecException.create("Expected hex character");
            }
            value = (value << 4) | digit;
        }
        return (char) value;
    }

    /** Reads the characters of an unquoted number. */
    public static String readNumberText(JsonCodec json) {
        StringBuilder text = new StringBuilder();
        while (true) {
            byte ch = PeekBuffer.peekByte(json.peekBuffer);
            if ((ch >= '0' && ch <= '9') || ch == '+' || ch == '-' || ch == '.' || ch == 'E' || ch == 'e') {
                text.append((char) json.peekBuffer.read());
            } else {
                return text.toString();
            }
        }
    }

    /** Reads an integer (quoted where it is a map key). */
    public static long readLongValue(TProtocolReader protocol) {
        JsonCodec json = (JsonCodec) protocol;
        json.readerState.prepareRead();
        boolean quoted = json.readerState.isQuoted();
        if (quoted) {
            writeRaw(json, QUOTE);
        }
        String text = readNumberText(json);
        if (quoted) {
            writeRaw(json, QUOTE);
        }
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            throw CodecException.create("Bad data encounted in numeric data");
        }
    }
}
