/*
 * Empty holder for Margin's static instance; none of its constructors keep any state.
 */
package com.lorletix.assistant.panel.components;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Margin$Companion {
  public Margin$Companion() {}

  public Margin$Companion(DefaultConstructorMarker marker) {}

  public Margin$Companion(int unused) {}
}
