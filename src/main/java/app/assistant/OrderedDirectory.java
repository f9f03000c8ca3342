/*
 * BaseDirectory with nothing added; the file and flag go straight to the superclass.
 */
package app.assistant;

import java.io.File;

public final class OrderedDirectory extends BaseDirectory {
    public OrderedDirectory(File file, boolean z) {
        super(file, z);
    }
}
