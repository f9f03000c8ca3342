package com.lorletix.assistant.launcher;

import com.facebook.assistant.oacr.Oacr;
import com.facebook.assistant.oacr.OacrApi;
import com.facebook.assistant.oacr.utils.OacrPromise;
import com.facebook.assistant.oacr.utils.NativeStreamHandler;
import com.facebook.assistant.sdk.apis.interaction.InteractionListener;
import com.facebook.assistant.sdk.io.impl.NativeAudioInput;
import com.facebook.assistant.sdk.thrift.InteractionMetadata;
import com.facebook.assistant.sdk.thrift.TranscriptionDesc;
import com.facebook.jni.HybridData;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the native OACR runtime behind OacrApi (liboacr_api_jni, which cannot load here),
 * installed as a Robolectric shadow (src/test/resources/robolectric.properties). A transcription
 * request is served as the runtime would serve the legacy assistant service's client (the one the
 * service shares in-process: LocalOacrAccessor.client): the client's interaction listener hears
 * LISTENING, the runtime streams the client's audio input (NativeAudioInput.startListening, into a
 * stream sink: OacrStream) until the microphone falls silent, stops the stream (stopListening),
 * and then hears the transcription of it, partial and final, which is the text given to the host
 * (system property {@link #TRANSCRIPT_PROPERTY}, the launcher's --transcript), IDLE, and the
 * interaction's completion. Audio with nothing in it completes the interaction with an error.
 * The class's native library is not loaded (the runtime is this stand-in).
 * Stopping an interaction and the events the client submits are recorded (calls(); an event's
 * payload: payloads(NAME)).
 */
@Implements(value = OacrApi.class, isInAndroidSdk = false)
public class OacrRecognizer {
    public static final String TRANSCRIPT_PROPERTY = "oacr.transcript";
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Object[]> PAYLOADS = Collections.synchronizedList(new ArrayList<>());

    public static List<String> calls() {
        return new ArrayList<>(CALLS);
    }

    /** The payloads of the events named eventName that the client submitted, in order. */
    public static List<byte[]> payloads(String eventName) {
        List<byte[]> payloads = new ArrayList<>();
        synchronized (PAYLOADS) {
            for (Object[] event : PAYLOADS) {
                if (event[0].equals(eventName)) {
                    payloads.add((byte[]) event[1]);
                }
            }
        }
        return payloads;
    }

    /** The runtime is here already: the class does not load the native library. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected HybridData initHybrid(Oacr oacr) {
        return new HybridData();
    }

    @Implementation
    protected void executeTranscriptionRequestNative(String interactionId, ByteBuffer options) {
        CALLS.add("executeTranscriptionRequest " + interactionId);
        Object client = localClient();
        if (client == null) {
            CALLS.add("no client shares its audio and listener: nothing heard");
            return;
        }
        InteractionListener listener = (InteractionListener) field(client, "audioState");
        NativeAudioInput audio = (NativeAudioInput) field(field(client, "client"), "nativeAudioInput");
        Thread runtime = new Thread(() -> transcribe(interactionId, listener, audio), "oacr-recognizer");
        runtime.setDaemon(true);
        runtime.start();
    }

    @Implementation
    protected void stopInteraction(OacrPromise promise) {
        CALLS.add("stopInteraction");
        promise.onComplete(null);
    }

    @Implementation
    protected void onEvent(String eventName, ByteBuffer payload, String interactionId, boolean isFinal,
            boolean isUserInitiated, boolean isDebugOnly, boolean isSensitive, int sequenceNumber) {
        CALLS.add("onEvent " + eventName + " " + payload.remaining() + " bytes for " + interactionId);
        byte[] bytes = new byte[payload.remaining()];
        payload.duplicate().get(bytes);
        PAYLOADS.add(new Object[] {eventName, bytes});
    }

    private static void transcribe(String interactionId, InteractionListener listener, NativeAudioInput input) {
        listener.stateChanged(interactionId, 1);
        NativeStreamHandler stream = new NativeStreamHandler(new HybridData());
        OacrStream audio = Shadow.extract(stream);
        try {
            input.startListening(stream, interactionId);
        } catch (RuntimeException e) {
            CALLS.add("the audio input did not start: " + e.getMessage());
            audio = null;
        }
        long heard = 0;
        long silentSince = System.currentTimeMillis();
        // Reads until the microphone has given nothing for half a second (or ten seconds passed).
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - silentSince < 500) {
            byte[] chunk;
            try {
                chunk = audio == null ? null : audio.take(20);
            } catch (InterruptedException e) {
                break;
            }
            if (chunk == null && audio == null) {
                sleep(20);
            } else if (chunk != null && !isSilence(chunk, chunk.length)) {
                heard += chunk.length;
                silentSince = System.currentTimeMillis();
            }
        }
        if (audio != null) {
            input.stopListening(interactionId);
        }
        CALLS.add("heard " + heard + " bytes of audio");
        if (heard == 0) {
            listener.stateChanged(interactionId, 0);
            listener.interactionCompleted(metadata(interactionId, false, "No speech was heard", 2));
            return;
        }
        String text = System.getProperty(TRANSCRIPT_PROPERTY, "");
        String[] words = text.split(" ");
        String partial = String.join(" ", Arrays.copyOf(words, (words.length + 1) / 2));
        // 16 kHz, 16-bit mono: 32 bytes a millisecond.
        int durationMs = (int) (heard / 32);
        listener.onTranscription(transcription(interactionId, partial, false, durationMs / 2));
        listener.onTranscription(transcription(interactionId, text, true, durationMs));
        CALLS.add("transcribed \"" + text + "\"");
        listener.stateChanged(interactionId, 0);
        listener.interactionCompleted(metadata(interactionId, true, null, 0));
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean isSilence(byte[] chunk, int length) {
        for (int i = 0; i < length; i++) {
            if (chunk[i] != 0) {
                return false;
            }
        }
        return true;
    }

    private static TranscriptionDesc transcription(String interactionId, String text, boolean isFinal, int durationMs) {
        Object[] fields = new Object[9];
        fields[0] = text;
        fields[1] = durationMs;
        fields[4] = interactionId;
        fields[5] = Collections.singletonList(text);
        fields[8] = isFinal;
        TranscriptionDesc desc = new TranscriptionDesc(0);
        desc.initFields("com.facebook.assistant.sdk.thrift.TranscriptionDesc", fields);
        return desc;
    }

    private static InteractionMetadata metadata(String interactionId, boolean success, String error, int errorType) {
        Object[] fields = new Object[7];
        fields[0] = interactionId;
        fields[3] = success;
        fields[5] = error;
        fields[6] = errorType;
        InteractionMetadata metadata = new InteractionMetadata(0);
        metadata.initFields("com.facebook.assistant.sdk.thrift.InteractionMetadata", fields);
        return metadata;
    }

    /** The client the legacy service shares in-process (null when none does, or it is not in the build). */
    private static Object localClient() {
        try {
            return Class.forName("com.lorletix.assistant.platform.api.LocalOacrAccessor").getField("client").get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getField(name);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The client has no " + name, e);
        }
    }
}
