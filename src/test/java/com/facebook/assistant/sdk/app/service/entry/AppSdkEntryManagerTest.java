package com.facebook.assistant.sdk.app.service.entry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.assistant.AssistantPreferences;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An app binds AssistantService, subscribes and posts through IAssistantService (one
 * bound service a run: a bound-only service keeps its bus listeners after it is destroyed).
 */
@RunWith(RobolectricTestRunner.class)
public class AppSdkEntryManagerTest {
    private static final String SERVICE = "com.lorletix.assistant.service.AssistantService";

    private static String run(String... args) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(args, new PrintStream(bytes, true));
        return bytes.toString();
    }

    @Test
    public void dictationStartsTheRecogniserTellsMicLevelsASecondStartIsBusyAndAnUnknownTypeIsAnError() throws Exception {
        // Two seconds of a tone, then one of silence: 16-bit 16 kHz mono PCM.
        ByteBuffer pcm = ByteBuffer.allocate(16000 * 2 * 3).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 32000; i++) {
            pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0)));
        }
        File mic = File.createTempFile("mic", ".pcm");
        AssistantPreferences.PREFS.edit().putBoolean("transcription_privacy_acknowledge", true).commit();
        Files.write(mic.toPath(), pcm.array());
        String out = run("sdk", SERVICE, "--from", "com.whatsapp", "--account", "sdk-token", "--user", "1005",
                "--grant", "android.permission.RECORD_AUDIO", "--transcript", "hello world",
                "--mic-file", mic.getPath(),
                "--pref", "com.lorletix.assistant_preferences/use_local_oacr:bool=true",
                "-e", "configuration:bundle=service_name=dictation&input_type=TEXT_DEFAULT",
                "subscribe:DictationStateMessage", "subscribe:DictationFinalResponseMessage",
                "subscribe:DictationErrorMessage", "subscribe:DictationMicVolumeMessage", "post:StartDictationMessage",
                "until:DictationStateMessage", "post:StartDictationMessage", "until:DictationErrorMessage",
                "post:NoSuchMessage", "wait:1000");
        assertTrue(out, out.contains("transcriptionState=LISTENING"));
        assertTrue(out, out.contains("errorType=SERVICE_BUSY"));
        assertTrue(out, out.contains("executeTranscriptionRequest"));
        assertFalse(out, out.contains("no client shares its audio"));
        // The tone's level (RMS 8000 / 32768 / sqrt 2, about 0.17), then the silence's.
        assertTrue(out, out.matches("(?s).*onMessage DictationMicVolumeMessage \\{[^\n]*volume=0\\.17.*"));
        assertTrue(out, out.contains("volume=0.0,"));
        assertTrue(out, out.contains("onError Server does not understand the provided requestType: NoSuchMessage"));
    }
}
