/*
 * Directory node that FileTreeIterator uses as the root of its walk; it adds nothing to
 * SortedDirectory.
 */
package app.assistant;

import java.io.File;

public final class DirectoryTree extends SortedDirectory {
    public DirectoryTree(File file, boolean z) {
        super(file, z);
    }
}
