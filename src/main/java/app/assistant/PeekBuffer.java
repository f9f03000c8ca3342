package app.assistant;

/**
 * Up to two bytes of lookahead over a JSON codec's transport. peekByte looks at the next byte
 * without taking it; fill can look one byte further; read takes the next byte. bytes is a one-byte
 * scratch array for callers, and cached a flag they keep while a lookahead they made is valid.
 */
public final class PeekBuffer {
    public final BinaryOutputProtocol transport;
    public final byte[] bytes = new byte[1];
    public boolean cached;
    private final byte[] lookahead = new byte[2];
    private int count;
    private final byte[] one = new byte[1];

    public PeekBuffer(BinaryOutputProtocol transport) {
        this.transport = transport;
    }

    private void ensure(int n) {
        while (count < n) {
            transport.read(1, one);
            lookahead[count++] = one[0];
        }
    }

    /** The next byte, left in place. */
    public static byte peekByte(PeekBuffer buffer) {
        buffer.ensure(1);
        return buffer.lookahead[0];
    }

    /** Puts the next byte (or, with skipNext, the one after it) into dest[0], leaving both in place. */
    public static void fill(PeekBuffer buffer, byte[] dest, boolean skipNext) {
        buffer.ensure(skipNext ? 2 : 1);
        dest[0] = buffer.lookahead[skipNext ? 1 : 0];
    }

    /** Takes the next byte. */
    public byte read() {
        ensure(1);
        byte b = lookahead[0];
        lookahead[0] = lookahead[1];
        count--;
        cached = false;
        return b;
    }
}
