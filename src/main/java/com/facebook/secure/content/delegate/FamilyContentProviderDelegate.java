/*
 * Abstract trusted-caller delegate whose scope and default scope both hold FamilyMode.INSTANCE;
 * the provider is null-checked after the parent's unchecked constructor runs.
 */
package com.facebook.secure.content.delegate;

import app.assistant.AppActionsProvider;
import app.assistant.FamilyMode;
import app.assistant.Preconditions2;
import app.assistant.SharingMode;

public abstract class FamilyContentProviderDelegate extends TrustedCallerContentProviderDelegate {
  public final SharingMode mDefaultScope = FamilyMode.INSTANCE;
  public final SharingMode mScope = mDefaultScope;

  public FamilyContentProviderDelegate(AppActionsProvider provider) {
    super(provider, 0);
    Preconditions2.checkNotNullAt(provider, 0);
  }
}
