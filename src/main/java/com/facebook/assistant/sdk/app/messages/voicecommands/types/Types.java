/*
 * Final class with no members, so it declares nothing.
 */
package com.facebook.assistant.sdk.app.messages.voicecommands.types;

public final class Types {}
