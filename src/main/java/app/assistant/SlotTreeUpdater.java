package app.assistant;

/** Updates a modifier node when the values it read have changed. */
public interface SlotTreeUpdater {
    void update(Handle node);

    /** Runs updater on node. */
    static void updateNode(Handle node, SlotTreeUpdater updater) {
        updater.update(node);
    }
}
