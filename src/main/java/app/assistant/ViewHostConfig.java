package app.assistant;

/** The flags a view-host element is configured with. */
public final class ViewHostConfig {
    public final int flags;

    public ViewHostConfig(int flags) {
        this.flags = flags;
    }
}
