/*
 * Filter that accepts an entry only when it is a directory, so listings made through it leave out
 * plain files.
 */
package app.assistant;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
