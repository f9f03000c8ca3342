package com.lorletix.assistant.metaai.interaction;

import static org.junit.Assert.assertTrue;

import com.lorletix.assistant.launcher.Delivery;
import com.meta.air.integrations.metaaivoice.MetaAIVoiceClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 49: the device action a response carries runs through the OS actions-context service. */
@RunWith(RobolectricTestRunner.class)
public class InteractionManagerTest {
    @After
    public void tearDown() {
        // The responses are host state of this JVM: later tests' interactions get none.
        System.clearProperty(MetaAIVoiceClient.RESPONSES_PROPERTY);
    }

    @Test
    public void responseActionOpensWifiSettings() throws Exception {
        File responses = File.createTempFile("responses", ".json");
        responses.deleteOnExit();
        Files.write(responses.toPath(), ("[{\"response\": {\"fbid\": 31, \"parameters\": []}, \"mimeType\": \"application/json\"},"
                + " {\"completed\": 0}]").getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[] {"--setting", "mr_meta_ai_assistant_enabled=1", "--network", "on", "--account", "tok",
                "--responses", responses.getPath(), "--bound", "com.lorletix.osactionscontext.services.ActionsContextService",
                "broadcast", "com.lorletix.assistant.ACTIVATE_ASSISTANT",
                "--to", "com.lorletix.assistant.service.ActivateAssistantReceiver", "-e", "source=NUX"},
                new PrintStream(bytes, true));
        String out = bytes.toString();
        String activities = out.substring(out.indexOf("== activities started"), out.indexOf("== broadcasts sent"));
        assertTrue(out, activities.contains("pkg=com.lorletix.panelapp.settings") && activities.contains("uri=/wifi"));
    }
}
