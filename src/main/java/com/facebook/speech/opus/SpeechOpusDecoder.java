/*
 * Java side of a native decoder whose methods link against the speechopus library. The static
 * block loads that library at class initialization, before any of these native methods can run.
 */
package com.facebook.speech.opus;

import app.assistant.NativeLibLoader;
import app.assistant.SpeechOpusDecoderCompanion;

import com.facebook.jni.HybridData;

import java.nio.ByteBuffer;

public abstract class SpeechOpusDecoder {
    public static final SpeechOpusDecoderCompanion Companion = new SpeechOpusDecoderCompanion(0);
    /**
     * Never assigned in this class, so it holds null unless other code sets it.
     */
    public HybridData mHybridData;

    static {
        NativeLibLoader.load("speechopus");
    }

    private final native HybridData initHybrid();

    private final native int nativeDecode(ByteBuffer input, int inputSize);

    private final native int nativeGetBufferSize();

    private final native boolean nativeInitialize(int sampleRate, int channelCount, int frameSize, int bufferSize);

    private final native int nativeRead(ByteBuffer output, int maxSize);
}
