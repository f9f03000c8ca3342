package app.assistant;

/** Marks an indication node as changed, so that its drawer redraws it. */
public final class NodeInvalidator {
    private NodeInvalidator() {
    }

    public static void refresh(IndicationNode node) {
        node.invalidations++;
    }
}
