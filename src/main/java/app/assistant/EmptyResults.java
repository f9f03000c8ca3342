package app.assistant;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Result whose items is always an empty immutable list; TranscriptionArgsCreator returns one, and
 * resolve returns the instance itself.
 */
public final class EmptyResults extends ResultBase implements ArgsSerializable {
  public final List items = ImmutableList.of();

  @Override
  public final EmptyResults resolve() {
    return this;
  }
}
