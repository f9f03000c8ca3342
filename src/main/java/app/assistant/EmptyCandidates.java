package app.assistant;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Result whose items is always an empty immutable list; TranscriptionCreator returns one, and
 * resolve returns the instance itself.
 */
public final class EmptyCandidates extends ResultBase implements ArgsSerializable {
  public final List items = ImmutableList.of();

  @Override
  public final EmptyCandidates resolve() {
    return this;
  }
}
