package app.assistant;

import java.io.IOException;

/** One read of a file cache: the key looked up and the error it ended with, if any. */
public final class StorageTransaction {
    public CacheKey key;
    public IOException error;
    public boolean finished;

    public static StorageTransaction begin() {
        return new StorageTransaction();
    }

    public void finish() {
        this.finished = true;
    }
}
