package com.lorletix.assistant.panel.components;

import support.SyntheticMarker;

/**
 * Holds no state; every constructor is empty.
 */
public final class Padding$Companion {
    public Padding$Companion() {
    }

    public Padding$Companion(SyntheticMarker marker) {
    }

    public Padding$Companion(int marker) {
    }
}
