package app.assistant;

import java.io.File;
import java.io.IOException;

/** The directory a file cache keeps one file per resource id in. */
public final class CacheDirectory {
    public final File directory;

    public CacheDirectory(File directory) {
        this.directory = directory;
    }

    /** The file of resourceId, or null when there is none. */
    public CacheFile findFile(CacheKey key, String resourceId) throws IOException {
        File file = new File(directory, resourceId);
        return file.isFile() ? new CacheFile(file) : null;
    }
}
