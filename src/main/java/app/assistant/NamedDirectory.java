/*
 * Another SortedDirectory with nothing added; its constructor only forwards the file and flag.
 */
package app.assistant;

import java.io.File;

public final class NamedDirectory extends SortedDirectory {
    public NamedDirectory(File file, boolean z) {
        super(file, z);
    }
}
