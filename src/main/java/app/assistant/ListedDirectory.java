/*
 * SortedDirectory with no added behaviour; the flag is passed on to choose the comparator.
 */
package app.assistant;

import java.io.File;

public final class ListedDirectory extends SortedDirectory {
    public ListedDirectory(File file, boolean z) {
        super(file, z);
    }
}
