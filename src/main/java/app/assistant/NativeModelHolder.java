/*
 * Mutable holder for a native model peer; teardown resets the peer and then drops the holder.
 */
package app.assistant;

public final class NativeModelHolder {
    public org.pytorch.LiteNativePeer model;
}
