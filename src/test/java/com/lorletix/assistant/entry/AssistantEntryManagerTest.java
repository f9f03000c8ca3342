package com.lorletix.assistant.entry;

import static org.junit.Assert.assertTrue;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An app binds AssistantService for IOculusAssistantService, queries and sends bundles. */
@RunWith(RobolectricTestRunner.class)
public class AssistantEntryManagerTest {
    @Test
    public void queryAnswersAKeyAndSentBundlesAreDecodedOrRefused() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[] {"sdk", "com.lorletix.assistant.service.AssistantService", "--interface", "oculus",
                "--account", "oculus-token", "--user", "1006",
                "subscribe:AssistantVoiceProcessingReadinessMessage",
                "post:AssistantQueryVoiceProcessingReadinessMessage",
                "until:log=Received AssistantQueryVoiceProcessingReadinessMessage", "post:NoSuch"},
                new PrintStream(bytes, true));
        String out = bytes.toString();
        assertTrue(out, out.matches("(?s).*== subscribed to AssistantVoiceProcessingReadinessMessage: key [0-9a-f-]{36}.*"));
        assertTrue(out, out.contains("D/AssistantService: Received AssistantQueryVoiceProcessingReadinessMessage"));
        assertTrue(out, out.contains("E/MessageFactory: Invalid message received: NoSuch"));
    }
}
