// Stand-in for com.facebook.mobileconfig.MobileConfigSharedMemory (MobileConfig's shared-memory
// config buffers, native): only the log tag its callers use.
package com.facebook.mobileconfig;

public final class MobileConfigSharedMemory {
    public static final String TAG = "MobileConfigSharedMemory";

    private MobileConfigSharedMemory() {
    }
}
