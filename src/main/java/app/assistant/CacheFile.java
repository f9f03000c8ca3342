package app.assistant;

import java.io.File;

/** A file found in a cache directory. */
public final class CacheFile {
    public final File file;

    public CacheFile(File file) {
        this.file = file;
    }
}
