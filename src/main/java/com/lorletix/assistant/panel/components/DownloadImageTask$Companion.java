/*
 * Empty holder for the task's static instance; each constructor does nothing and keeps no state.
 */
package com.lorletix.assistant.panel.components;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadImageTask$Companion {

  public DownloadImageTask$Companion() {}

  public DownloadImageTask$Companion(DefaultConstructorMarker marker) {}

  public DownloadImageTask$Companion(int unused) {}
}
