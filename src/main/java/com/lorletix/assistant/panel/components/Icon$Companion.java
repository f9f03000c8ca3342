/*
 * Empty holder for Icon's static instance; its constructors keep no state.
 */
package com.lorletix.assistant.panel.components;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Icon$Companion {

  public Icon$Companion() {}

  public Icon$Companion(DefaultConstructorMarker marker) {}

  public Icon$Companion(int unused) {}
}
