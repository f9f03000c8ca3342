package app.assistant;

import java.nio.charset.StandardCharsets;

/**
 * Bytes in memory, held in a circular list of segments from head; size is the total. Written at
 * the end (as a BufferSink), read out with toByteArray.
 */
public final class Buffer2 implements BufferSink {
    public Segment head;
    public long size;

    /** The tail segment, with room for at least minimumCapacity more bytes. */
    Segment writableSegment(int minimumCapacity) {
        if (head == null) {
            head = new Segment();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE || !tail.owner) {
            tail = tail.push(new Segment());
        }
        return tail;
    }

    @Override
    public Buffer2 write(byte[] source, int offset, int byteCount) {
        BufferOps.checkOffsetAndCount(source.length, offset, byteCount);
        int end = offset + byteCount;
        while (offset < end) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(end - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return this;
    }

    @Override
    public Buffer2 writeUtf8(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        return write(bytes, 0, bytes.length);
    }

    @Override
    public Buffer2 writeHexLong(long value) {
        return writeUtf8(Long.toHexString(value));
    }

    @Override
    public void flush() {
    }

    /** All the bytes, in order; the buffer keeps them. */
    public byte[] toByteArray() {
        byte[] result = new byte[(int) size];
        int offset = 0;
        Segment segment = head;
        while (offset < result.length) {
            int count = segment.limit - segment.pos;
            System.arraycopy(segment.data, segment.pos, result, offset, count);
            offset += count;
            segment = segment.next;
        }
        return result;
    }
}
