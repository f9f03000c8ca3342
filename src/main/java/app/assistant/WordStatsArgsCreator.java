package app.assistant;

import android.os.Bundle;

/**
 * Builds WordStats from a non-null bundle; a missing keystrokesSaved or clickedWordLength reads as
 * 0, and a missing isEmoji reads as false.
 */
public final class WordStatsArgsCreator implements ArgsCreator<WordStats> {
  @Override
  public final WordStats fromBundle(final Bundle bundle) {
    final int keystrokesSaved = bundle.getInt("keystrokesSaved");
    final boolean isEmoji = bundle.getBoolean("isEmoji");
    final int clickedWordLength = bundle.getInt("clickedWordLength", 0);
    return new WordStats(keystrokesSaved, isEmoji, clickedWordLength);
  }
}
