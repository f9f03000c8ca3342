package com.lorletix.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.assistant.AssistantPreferences;

import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.assistant.launcher.OacrRecognizer;
import com.lorletix.assistant.launcher.SdkClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After an app's dictation, its SubmitTranscriptionFeedbackMessage sends the dictation's
 * recorded audio to the SDK client as a TranscriptionFeedback event (type 102), only while the
 * preference dictation_submit_feedback_audio_enabled is on.
 */
@RunWith(RobolectricTestRunner.class)
public class LastAudioFeedbackListenerTest {
    @Test
    public void feedbackAfterADictationSendsTheRecordedAudioOnlyWhenEnabled() throws Exception {
        // Half a second of a tone, then silence: 16-bit 16 kHz mono PCM.
        ByteBuffer pcm = ByteBuffer.allocate(16000 * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 8000; i++) {
            pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0)));
        }
        File mic = File.createTempFile("mic", ".pcm");
        Files.write(mic.toPath(), pcm.array());
        AssistantPreferences.PREFS.edit().putBoolean("transcription_privacy_acknowledge", true).commit();
        String service = "com.lorletix.assistant.service.AssistantService";
        String feedbackPref = "assistant_config/dictation_submit_feedback_audio_enabled:bool=";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A dictation and a feedback while the preference is off, then a feedback with it on.
        Delivery.run(new String[] {"sdk", service, "--from", "com.whatsapp",
                "--account", "sdk-token", "--user", "1005", "--grant", "android.permission.RECORD_AUDIO",
                "--transcript", "hello world", "--mic-file", mic.getPath(),
                "--pref", "com.lorletix.assistant_preferences/use_local_oacr:bool=true", "--pref", feedbackPref + "false",
                "-e", "configuration:bundle=service_name=dictation&input_type=TEXT_DEFAULT",
                "subscribe:DictationFinalResponseMessage", "post:StartDictationMessage", "until:DictationFinalResponseMessage", "post:SubmitTranscriptionFeedbackMessage", "wait:500",
                "--then", "sdk", service, "--from", "com.whatsapp", "--pref", feedbackPref + "true",
                "subscribe:DictationFinalResponseMessage", "post:SubmitTranscriptionFeedbackMessage",
                "until:log=Submitting last audio feedback"}, new PrintStream(bytes, true));
        String out = bytes.toString();
        assertTrue(out, out.contains("transcribed \"hello world\""));
        // The log line comes just before the event is handed on, on the client's own thread.
        SdkClient.waitUntil(() -> !OacrRecognizer.payloads("102").isEmpty(), 5000);
        List<byte[]> sent = OacrRecognizer.payloads("102");
        assertEquals(out, 1, sent.size());
        // The TranscriptionFeedback holds the audio the microphone heard, from its start.
        assertTrue(out, indexOf(sent.get(0), Arrays.copyOf(pcm.array(), 16000)) >= 0);
    }

    private static int indexOf(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= haystack.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
