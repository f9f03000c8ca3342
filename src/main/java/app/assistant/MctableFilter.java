/*
 * Accepts directory entries whose name ends in ".mctable"; the parent directory is ignored.
 */
package app.assistant;

import java.io.File;
import java.io.FilenameFilter;

public final class MctableFilter implements FilenameFilter {

  @Override
  public final boolean accept(File file, String name) {
    return name.endsWith(".mctable");
  }
}
