/* Stand-in for outside code (com.facebook.wearable.datax.Connection, the DataX device connection of the maker's wearable transport): not available from a served package. The app hands it around (AirConnection.getDeviceConnection) and frees its native object (deallocateNative); the native library can't load here. */
package com.facebook.wearable.datax;

/** A device connection of the DataX transport. */
public class Connection {
    /** Frees the native object behind handle (the transport's native library). */
    public static native void deallocateNative(long handle);
}
