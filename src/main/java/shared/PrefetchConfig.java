package shared;

/** How much of a list a prefetch reads ahead: pageSize items. */
public final class PrefetchConfig {
    public static final PrefetchConfig DEFAULT = new PrefetchConfig(50);

    public final int pageSize;

    public PrefetchConfig(int pageSize) {
        this.pageSize = pageSize;
    }
}
