/*
 * Adapts an AppActionsProvider to the FamilyContentProviderDelegate base by handing the given
 * provider straight to the superclass constructor.
 */
package com.lorletix.systemintelligence.appactionsservice.commands;

import app.assistant.AppActionsProvider;

import com.facebook.secure.content.delegate.FamilyContentProviderDelegate;

public final class AppActionsCommandProvider$Impl extends FamilyContentProviderDelegate {
  public AppActionsCommandProvider$Impl(AppActionsProvider provider) {
    super(provider);
  }
}
