package app.assistant;

import android.os.Bundle;

/**
 * Reads transcription keys from a non-null bundle and returns an EmptyResults whose list is empty.
 */
public final class TranscriptionArgsCreator implements ArgsCreator<EmptyResults> {
  @Override
  public final EmptyResults fromBundle(final Bundle bundle) {
    bundle.getString("transcriptionResponse", "");
    bundle.getString("interactionId", "");
    return new EmptyResults();
  }
}
