/* Stand-in for com.facebook.realtime.common.streamid.RSStreamIdProvider (the realtime library's stream id source, native): not available from a served package. */
package com.facebook.realtime.common.streamid;

import com.facebook.jni.HybridData;

/** Gives request streams their ids (in native code). */
public class RSStreamIdProvider {
    /** Throws UnsatisfiedLinkError while the native library is not loaded. */
    public static native HybridData initHybrid();
}
