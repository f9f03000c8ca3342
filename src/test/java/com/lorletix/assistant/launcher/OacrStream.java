package com.lorletix.assistant.launcher;

import com.facebook.assistant.oacr.utils.NativeStreamHandler;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native side of a stream sink (NativeStreamHandler, liboacr_utils_jni, which
 * cannot load here), installed as a Robolectric shadow: the chunks written to it wait for the
 * recogniser stand-in (OacrRecognizer) to take them, and eos marks the stream's end.
 */
@Implements(value = NativeStreamHandler.class, isInAndroidSdk = false)
public class OacrStream {
    private final LinkedBlockingQueue<byte[]> chunks = new LinkedBlockingQueue<>();
    private volatile boolean ended;

    /** The runtime is here already: the class does not load the native library. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void write(ByteBuffer data) {
        byte[] chunk = new byte[data.remaining()];
        data.get(chunk);
        chunks.add(chunk);
    }

    @Implementation
    protected void eos() {
        ended = true;
    }

    /** The next chunk written, waiting up to timeoutMs; null when none came (or the stream ended). */
    byte[] take(long timeoutMs) throws InterruptedException {
        return ended && chunks.isEmpty() ? null : chunks.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }
}
