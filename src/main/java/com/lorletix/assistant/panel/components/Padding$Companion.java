/*
 * Empty companion holder with no state or behavior; each of its three constructors does nothing.
 */
package com.lorletix.assistant.panel.components;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Padding$Companion {
    public Padding$Companion() {
    }

    public Padding$Companion(DefaultConstructorMarker marker) {
    }

    public Padding$Companion(int marker) {
    }
}
