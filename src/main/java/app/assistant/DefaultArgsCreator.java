package app.assistant;

import android.os.Bundle;

/**
 * Returns a new ZeroResult on every call and never reads the bundle.
 */
public final class DefaultArgsCreator implements ArgsCreator<ZeroResult> {
  @Override
  public final ZeroResult fromBundle(final Bundle bundle) {
    return new ZeroResult(0);
  }
}
