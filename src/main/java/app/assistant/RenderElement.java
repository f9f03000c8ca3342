package app.assistant;

/** One finished resolve of a render state: the entry it resolved, the resolved node and its version. */
public final class RenderElement {
    public final ComponentEntry entry;
    public final ResolvedNode resolved;
    public final int version;

    public RenderElement(ComponentEntry entry, ResolvedNode resolved, int version) {
        this.entry = entry;
        this.resolved = resolved;
        this.version = version;
    }

    public ComponentEntry getEntry() {
        return entry;
    }
}
