package app.assistant;

import java.util.concurrent.Executor;

/**
 * A disk cache of encoded images read and written on executors, through pooled buffers, with its
 * statistics kept.
 */
public final class BufferedDiskCache implements TagHolder {
    public final ProviderResult fileCache;
    public final SourceValue pooledByteStreams;
    public final Policy statsTracker;
    public final ResultListener pooledByteBufferFactory;
    public final Executor readExecutor;
    public final Executor writeExecutor;
    /** Entries kept in memory, found before the file cache is read. */
    public final CacheIndex index = new CacheIndex();

    public BufferedDiskCache(ProviderResult fileCache, SourceValue pooledByteStreams, Policy statsTracker,
            ResultListener pooledByteBufferFactory, Executor readExecutor, Executor writeExecutor) {
        this.fileCache = fileCache;
        this.pooledByteStreams = pooledByteStreams;
        this.statsTracker = statsTracker;
        this.pooledByteBufferFactory = pooledByteBufferFactory;
        this.readExecutor = readExecutor;
        this.writeExecutor = writeExecutor;
    }
}
