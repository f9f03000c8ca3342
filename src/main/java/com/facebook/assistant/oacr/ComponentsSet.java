/*
 * Loading the class loads the oacr_jni library, and each instance gets its HybridData from the
 * native initHybrid during field initialization, so the library is always loaded before any
 * instance exists.
 */
package com.facebook.assistant.oacr;

import app.assistant.NativeLibLoader;

import com.facebook.jni.HybridData;

public final class ComponentsSet {
    public static final ComponentsSet$Companion Companion = new ComponentsSet$Companion(0);

    static {
        NativeLibLoader.loadLibrary("oacr_jni");
    }

    public HybridData mHybridData = initHybrid();

    public static void getMHybridData$annotations() {}

    private final native HybridData initHybrid();
}
