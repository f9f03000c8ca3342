package app.assistant;

/** Makes the render items of a pass for a host. */
public final class ItemsFactory {
    private ItemsFactory() {
    }

    /** A host registers no render items of its own, so every pass starts with none. */
    public static RenderItem[] createItems(RenderContext host) {
        return new RenderItem[0];
    }
}
