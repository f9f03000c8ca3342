package app.assistant;

/**
 * A scrolled semantics node whose moves are reported to accessibility: its node id, the getters of
 * its start and end scroll offsets, and the offsets seen at the last check.
 */
public final class BoundsUpdate {
    public final int nodeId;
    public final OffsetGetter startNode;
    public final OffsetGetter endNode;
    public Float startOffset;
    public Float endOffset;

    public BoundsUpdate(int nodeId, OffsetGetter startNode, OffsetGetter endNode) {
        this.nodeId = nodeId;
        this.startNode = startNode;
        this.endNode = endNode;
    }
}
