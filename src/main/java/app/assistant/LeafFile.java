/*
 * File node outside SortedDirectory, so children() gives it the shared empty iterator.
 */
package app.assistant;

import java.io.File;

public final class LeafFile extends FileNode {
    public LeafFile(File file) {
        super(file);
    }
}
