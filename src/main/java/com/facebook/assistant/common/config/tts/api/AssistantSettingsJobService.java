/*
 * Empty subclass of SettingsJobRegistry; all its behavior comes from the superclass.
 */
package com.facebook.assistant.common.config.tts.api;

import app.assistant.SettingsJobRegistry;

public final class AssistantSettingsJobService extends SettingsJobRegistry {

}
