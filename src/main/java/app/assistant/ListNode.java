package app.assistant;

/** A pointer change of a gesture: where the pointer is (a packed Offset). */
public final class ListNode {
    public long position;

    public ListNode(long position) {
        this.position = position;
    }
}
