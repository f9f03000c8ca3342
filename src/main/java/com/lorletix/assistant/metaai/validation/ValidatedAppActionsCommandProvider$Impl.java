package com.lorletix.assistant.metaai.validation;

import app.assistant.AppActionsProvider;

import com.facebook.secure.content.delegate.FamilyContentProviderDelegate;

/**
 * The delegate of the validated app-actions command providers: callers of the same-signature
 * family only.
 */
public final class ValidatedAppActionsCommandProvider$Impl extends FamilyContentProviderDelegate {
  public ValidatedAppActionsCommandProvider$Impl(AppActionsProvider provider) {
    super(provider);
  }
}
