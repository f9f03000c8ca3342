/*
 * BaseDirectory with no added behaviour; its flag picks the sort comparator in SortedDirectory.
 */
package app.assistant;

import java.io.File;

public final class FilteredDirectory extends BaseDirectory {
    public FilteredDirectory(File file, boolean z) {
        super(file, z);
    }
}
