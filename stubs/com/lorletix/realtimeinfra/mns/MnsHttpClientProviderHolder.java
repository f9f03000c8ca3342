/* Stand-in for outside code (com.lorletix.realtimeinfra.mns.MnsHttpClientProviderHolder): the native MNS client cannot load here. */
package com.lorletix.realtimeinfra.mns;

import com.facebook.jni.HybridData;

/** Makes the native MNS HTTP client provider. */
public class MnsHttpClientProviderHolder {
    /** Throws UnsatisfiedLinkError while the native library is not loaded. */
    public static native HybridData initHybrid(MnsHttpClientOptions options);
}
