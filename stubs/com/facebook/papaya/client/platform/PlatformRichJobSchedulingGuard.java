/* Stand-in for outside code (com.facebook.papaya.client.platform.PlatformRichJobSchedulingGuard, the maker's on-device learning scheduler): not available from a served package. */
package com.facebook.papaya.client.platform;

/** Holds back scheduled learning jobs until released. */
public class PlatformRichJobSchedulingGuard {
    private boolean released;

    public synchronized void release() {
        released = true;
    }

    public synchronized boolean isReleased() {
        return released;
    }
}
