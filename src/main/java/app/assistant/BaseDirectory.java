/*
 * Abstract directory node that adds nothing to SortedDirectory and passes its flag straight
 * through.
 */
package app.assistant;

import java.io.File;

public abstract class BaseDirectory extends SortedDirectory {
    public BaseDirectory(File file, boolean z) {
        super(file, z);
    }
}
