/*
 * Java side of a native encoder. The static block loads speechopus when the class initializes, and
 * then each new instance creates its native peer in the field initializer, passing 16000 and 24000
 * to initHybrid as its sampleRate and bitRate arguments.
 */
package com.facebook.speech.opus;

import app.assistant.NativeLibLoader;
import app.assistant.SpeechOpusEncoderCompanion;

import com.facebook.jni.HybridData;

import java.nio.ByteBuffer;

public final class SpeechOpusEncoder {
    public static final SpeechOpusEncoderCompanion Companion = new SpeechOpusEncoderCompanion(0);
    public final HybridData mHybridData = initHybrid(16000, 24000);

    static {
        NativeLibLoader.load("speechopus");
    }

    private final native HybridData initHybrid(int sampleRate, int bitRate);

    private final native int nativeEncode(ByteBuffer input, int inputSize, ByteBuffer output);

    private final native int nativeFlush(ByteBuffer output);
}
