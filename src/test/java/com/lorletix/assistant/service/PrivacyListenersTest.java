package com.lorletix.assistant.service;

import static org.junit.Assert.assertTrue;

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
 * An app starts dictation before the privacy notice is acknowledged, so the service
 * shows the privacy dialog; the user's Decline ends that dictation with a PRIVACY_NOT_ACCEPTED error,
 * and Accept, on the next start's dialog, activates the assistant and lets the dictation finish.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyListenersTest {
    @Test
    public void declineSendsPrivacyNotAcceptedAndAcceptLetsTheDictationFinish() throws Exception {
        // Half a second of a tone: 16-bit 16 kHz mono PCM.
        ByteBuffer pcm = ByteBuffer.allocate(16000).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 8000; i++) {
            pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0)));
        }
        File mic = File.createTempFile("mic", ".pcm");
        Files.write(mic.toPath(), pcm.array());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[] {"sdk", "com.lorletix.assistant.service.AssistantService", "--from", "com.whatsapp",
                "--account", "sdk-token", "--user", "1005", "--grant", "android.permission.RECORD_AUDIO",
                "--transcript", "hello world", "--mic-file", mic.getPath(),
                "--pref", "com.lorletix.assistant_preferences/use_local_oacr:bool=true",
                "-e", "configuration:bundle=service_name=dictation&input_type=TEXT_DEFAULT",
                "subscribe:DictationErrorMessage", "subscribe:DictationFinalResponseMessage",
                "post:StartDictationMessage", "click:Decline", "until:DictationErrorMessage",
                "post:StartDictationMessage", "click:Accept", "until:DictationFinalResponseMessage"},
                new PrintStream(bytes, true));
        String out = bytes.toString();
        assertTrue(out, out.contains("== activity com.lorletix.assistant.dialog.TranscriptionPrivacyDialogActivity shown\n== click Decline\n"));
        assertTrue(out, out.contains("errorType=PRIVACY_NOT_ACCEPTED"));
        assertTrue(out, out.contains("doActivateAssistant"));
        assertTrue(out, out.contains("transcriptionResponse=hello world"));
    }
}
