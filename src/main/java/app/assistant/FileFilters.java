/*
 * Keeps one PlainFileFilter instance that callers share instead of building their own.
 */
package app.assistant;

import java.io.FileFilter;

public abstract class FileFilters {
    public static final FileFilter FILTER = new PlainFileFilter();
}
