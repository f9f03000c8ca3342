package com.facebook.secure.content.delegate;

import app.assistant.AppActionsProvider;
import app.assistant.Preconditions2;

import com.facebook.secure.content.base.AbstractContentProviderDelegate;

public abstract class TrustedCallerContentProviderDelegate extends AbstractContentProviderDelegate {

  /**
   * Constructs a new delegate instance.
   */
  public TrustedCallerContentProviderDelegate(AppActionsProvider provider) {
    super(provider);
    // The check runs only after the superclass constructor has already received the provider.
    Preconditions2.checkNotNullAt(provider, 0);
  }

  // Same as above, without the null check on provider.
  public TrustedCallerContentProviderDelegate(AppActionsProvider provider, int marker) {
    // marker is never read; it only selects this overload.
    super(provider);
  }
}
