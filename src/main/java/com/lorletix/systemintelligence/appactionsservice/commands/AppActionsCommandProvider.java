/*
 * Declares a final, empty subclass that takes all of its behaviour from AppActionsProvider.
 */
package com.lorletix.systemintelligence.appactionsservice.commands;

import app.assistant.AppActionsProvider;

public final class AppActionsCommandProvider extends AppActionsProvider {}
