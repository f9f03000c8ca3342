/* Stand-in for outside code (com.facebook.wearable.datax.Service, of the maker's DataX wearable transport): not available from a served package. Its native library can't load here. */
package com.facebook.wearable.datax;

/** A native-backed object of the DataX transport. */
public class Service {
    /** Frees the native object behind handle (the transport's native library). */
    public static native void deallocateNative(long handle);
}
