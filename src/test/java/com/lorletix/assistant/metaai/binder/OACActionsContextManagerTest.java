package com.lorletix.assistant.metaai.binder;

import static org.junit.Assert.assertFalse;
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

/**
 * Device actions: the action a response carries goes to the OS actions-context service
 * only with positional parameters; anything else fails before the service is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class OACActionsContextManagerTest {
    @After
    public void tearDown() {
        // The responses are host state of this JVM: later tests' interactions get none.
        System.clearProperty(MetaAIVoiceClient.RESPONSES_PROPERTY);
    }

    private static String activateWithResponse(String response) throws Exception {
        File responses = File.createTempFile("responses", ".json");
        responses.deleteOnExit();
        Files.write(responses.toPath(), ("[" + response + "]").getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[] {"--setting", "mr_meta_ai_assistant_enabled=1", "--network", "on", "--account", "tok",
                "--responses", responses.getPath(), "broadcast", "com.lorletix.assistant.ACTIVATE_ASSISTANT",
                "--to", "com.lorletix.assistant.service.ActivateAssistantReceiver", "-e", "source=NUX"},
                new PrintStream(bytes, true));
        return bytes.toString();
    }

    @Test
    public void namedParametersAreRejectedWithoutBindingTheService() throws Exception {
        String out = activateWithResponse("{\"response\": {\"fbid\": 31, \"parameters\": {\"enabled\": true}},"
                + " \"mimeType\": \"application/json\"}");
        assertTrue(out, out.contains("errorMessage=OAC path only supports positional (array) parameters"));
        assertFalse(out, out.contains("ActionsContextService"));
    }
}
