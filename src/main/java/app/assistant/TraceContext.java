/*
 * Describes an open trace section: its parent's and its own start time and sequence, its tag and
 * flags, and checks on identity and enabled flags; close throws no checked exception.
 */
package app.assistant;

import java.io.Closeable;

public interface TraceContext extends Closeable {
  long getParentStartTime();

  int getParentSequence();

  long getStartTime();

  String getTag();

  int getFlags();

  int getSequence();

  boolean hasTimestamp();

  boolean isSameSection(TraceContext other);

  boolean isEnabledFor(int flags);

  @Override
  void close();
}
