package app.assistant;

/** A value read during a render, with the context it was read in and whether a change invalidates its layout. */
public final class TrackedValue {
    public final RenderContext host;
    public final Object owner;
    public final long value;
    public final boolean invalidatesLayout;

    public TrackedValue(RenderContext host, Object owner, long value, boolean invalidatesLayout) {
        this.host = host;
        this.owner = owner;
        this.value = value;
        this.invalidatesLayout = invalidatesLayout;
    }
}
