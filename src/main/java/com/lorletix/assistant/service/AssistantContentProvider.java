/*
 * Declares the assistant content provider; all of its behavior comes from ComponentAccessProvider.
 */
package com.lorletix.assistant.service;

import app.assistant.ComponentAccessProvider;

public final class AssistantContentProvider extends ComponentAccessProvider {
}
