/* Stand-in for outside code (com.lorletix.os.VoiceAssistantManager, the OS voice-assistant service that runs the native wake word): not available from a served package. */
package com.lorletix.os;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The OS voice-assistant service. No native wake-word server runs here: each call is recorded
 * (calls()) and logged; getMicData returns the audio last given with setMicData.
 */
public class VoiceAssistantManager {
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());
    private static volatile byte[] micData = new byte[0];

    public VoiceAssistantManager() {
    }

    private static void record(String call) {
        CALLS.add(call);
        Log.i("VoiceAssistantManager", call);
    }

    public static List<String> calls() {
        return new ArrayList<>(CALLS);
    }

    /** Audio for getMicData to return (what the microphone would give). */
    public static void setMicData(byte[] data) {
        micData = data == null ? new byte[0] : data.clone();
    }

    public byte[] getMicData() {
        record("getMicData");
        return micData.clone();
    }

    /** Re-arms wake-word recognition after an interaction. */
    public void resetWakeWordRecognition() {
        record("resetWakeWordRecognition");
    }

    /** Pauses wake-word recognition (a dictation has the microphone). */
    public void pauseWakeWordRecognition() {
        record("pauseWakeWordRecognition");
    }

    /** Resumes wake-word recognition after a pause. */
    public void resumeWakeWordRecognition() {
        record("resumeWakeWordRecognition");
    }

    /** Starts the wake-word service's client side (enabled: whether to listen). */
    public void initialize(boolean enabled) {
        record("initialize " + enabled);
    }
}
