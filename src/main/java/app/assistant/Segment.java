package app.assistant;

/**
 * A piece of a Buffer2: bytes data[pos, limit) of a shared 8 KiB array, linked in a circular list
 * (next, prev). A shared segment's array is also read by another segment, so it must not be
 * written; only the owner may append past limit.
 */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /** A segment over the same bytes, without copying them; both are marked shared. */
    public Segment sharedCopy() {
        shared = true;
        return new Segment(data, pos, limit, true, false);
    }

    /** Links segment in right after this one and returns it. */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /** Unlinks this segment and returns the one after it, or null when it was the only one. */
    public Segment pop() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }
}
