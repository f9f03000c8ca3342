package app.assistant;

import android.os.Bundle;

/**
 * Reads transcriptionResponse from a non-null bundle and returns an EmptyCandidates.
 */
public final class TranscriptionCreator implements ArgsCreator<EmptyCandidates> {
  @Override
  public final EmptyCandidates fromBundle(final Bundle bundle) {
    bundle.getString("transcriptionResponse", "");
    return new EmptyCandidates();
  }
}
