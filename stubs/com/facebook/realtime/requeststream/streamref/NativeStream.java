/* Stand-in for com.facebook.realtime.requeststream.streamref.NativeStream (a native request stream): it keeps what is sent on it, and its cancel; nothing reaches a server. */
package com.facebook.realtime.requeststream.streamref;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One open request stream: amendments sent on it, and whether it was cancelled. */
public class NativeStream {
    /** The opening header and payload the stream was created with. */
    public final String header;
    public final byte[] payload;
    /** The amendments sent on the stream, in order. */
    public final List<byte[]> amendments = new CopyOnWriteArrayList<>();
    public volatile boolean cancelled;

    public NativeStream(String header, byte[] payload) {
        this.header = header;
        this.payload = payload;
    }

    /** Sends an amendment; a cancelled stream refuses it. */
    public void nativeAmend(byte[] data) {
        if (cancelled) {
            throw new IllegalStateException("Stream is cancelled");
        }
        amendments.add(data);
    }

    public void nativeCancel() {
        cancelled = true;
    }
}
