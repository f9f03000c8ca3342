package app.assistant;

/** A boxed pointer position (a packed Offset), as a press handler receives it. */
public final class NodeKey {
    public final long position;

    public NodeKey(long position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NodeKey && ((NodeKey) other).position == position;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(position);
    }
}
