/*
 * Abstract trusted-caller delegate; its constructor passes null rather than the given provider
 * upward, then throws through Errors.createAndThrow.
 */
package com.facebook.secure.content.delegate;

import app.assistant.AppActionsProvider;
import app.assistant.Errors;

public abstract class SameKeyContentProviderDelegate extends TrustedCallerContentProviderDelegate {

  // Construction always fails.
  public SameKeyContentProviderDelegate(AppActionsProvider provider) {
    super(null, 0);
    throw Errors.createAndThrow();
  }
}
