package app.assistant;

import android.os.Bundle;

/**
 * Returns a new TranscriptionState2 and accepts a null bundle without reading anything.
 */
public final class TranscriptionStateArgsCreator implements ArgsCreator<TranscriptionState2> {
  @Override
  public final TranscriptionState2 fromBundle(final Bundle bundle) {
    if (bundle != null) {
      bundle.getSerializable("transcriptionState");
    }
    return new TranscriptionState2();
  }
}
