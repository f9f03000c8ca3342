package com.lorletix.assistant.service;

import static org.junit.Assert.assertTrue;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 61: an app starts dictation before the privacy notice is acknowledged, the service asks the
 * privacy dialog, and the app's decline ends the dictation with a PRIVACY_NOT_ACCEPTED error.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyListenersTest {
    @Test
    public void aDeclinedPrivacyNoticeSendsPrivacyNotAccepted() throws Exception {
        File mic = File.createTempFile("mic", ".pcm");
        Files.write(mic.toPath(), new byte[32000]);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[] {"sdk", "com.lorletix.assistant.service.AssistantService", "--from", "com.whatsapp",
                "--account", "sdk-token", "--user", "1005", "--grant", "android.permission.RECORD_AUDIO",
                "--transcript", "hello world", "--mic-file", mic.getPath(),
                "--pref", "com.lorletix.assistant_preferences/use_local_oacr:bool=true",
                "-e", "configuration:bundle=service_name=dictation&input_type=TEXT_DEFAULT",
                "subscribe:DictationErrorMessage", "post:StartDictationMessage",
                "until:log=TranscriptionPrivacyDialogActivity", "post:TranscriptionPrivacyDeclinedMessage",
                "until:DictationErrorMessage"}, new PrintStream(bytes, true));
        String out = bytes.toString();
        assertTrue(out, out.contains("TranscriptionPrivacyDialogActivity"));
        assertTrue(out, out.contains("errorType=PRIVACY_NOT_ACCEPTED"));
    }
}
