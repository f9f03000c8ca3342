package app.assistant;

/** What the buffered disk caches of the image pipeline are built with. */
public final class DiskCacheConfig {
    public final ByteBufferSource source;
    public final ExecutorHolder executorHolder;
    public final Policy policy;

    public DiskCacheConfig(ByteBufferSource source, ExecutorHolder executorHolder, Policy policy) {
        this.source = source;
        this.executorHolder = executorHolder;
        this.policy = policy;
    }
}
