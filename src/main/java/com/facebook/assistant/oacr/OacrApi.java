/*
 * Holds native state for an Oacr instance and forwards transcription requests and events to it.
 * Loading the class loads oacr_api_jni, and the constructor binds the given Oacr through the
 * native initHybrid, keeping the returned HybridData. executeTranscriptionRequest serializes its
 * TranscriptionRequestOptions to a ByteBuffer with HyperThriftCodec, naming the options class, and
 * hands that buffer with the interaction id to the native method. onEvent and stopInteraction are
 * native entry points called directly.
 */
package com.facebook.assistant.oacr;

import app.assistant.HyperThriftCodec;
import app.assistant.NativeLibLoader;
import app.assistant.Preconditions2;

import com.facebook.assistant.oacr.utils.OacrPromise;
import com.facebook.assistant.thrift.TranscriptionRequestOptions;
import com.facebook.jni.HybridData;

import java.nio.ByteBuffer;

public final class OacrApi {
    public static final OacrApi$Companion Companion = new OacrApi$Companion(0);
    public final HybridData mHybridData;

    static {
        NativeLibLoader.loadLibrary("oacr_api_jni");
    }

    public OacrApi(Oacr oacr) {
        Preconditions2.requireParam(oacr, 0);
        this.mHybridData = this.initHybrid(oacr);
    }

    private final native void executeTranscriptionRequestNative(String interactionId, ByteBuffer options);

    public static void getMHybridData$annotations() {}

    private final native HybridData initHybrid(Oacr oacr);

    public final void executeTranscriptionRequest(String interactionId, TranscriptionRequestOptions options) {
        Preconditions2.checkNotNulls(interactionId, options);
        this.executeTranscriptionRequestNative(interactionId, HyperThriftCodec.serializeToBuffer(options, "com.facebook.assistant.thrift.TranscriptionRequestOptions"));
    }

    public final native void onEvent(String eventName, ByteBuffer payload, String interactionId, boolean isFinal, boolean isUserInitiated, boolean isDebugOnly, boolean isSensitive, int sequenceNumber);

    public final native void stopInteraction(OacrPromise promise);
}
