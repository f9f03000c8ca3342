package app.assistant;

import java.io.File;
import java.io.FileFilter;

/** Accepts plain files only, so directories and missing paths are rejected. */
public final class PlainFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
