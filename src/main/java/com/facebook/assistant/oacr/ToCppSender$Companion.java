/*
 * Companion holder for ToCppSender with no state; all three constructors do nothing.
 */
package com.facebook.assistant.oacr;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToCppSender$Companion {

  public ToCppSender$Companion() {}

  public ToCppSender$Companion(DefaultConstructorMarker marker) {
      this();
  }

  public ToCppSender$Companion(int i) {}
}
