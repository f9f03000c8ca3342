package com.lorletix.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorletix.assistant.launcher.Delivery;
import com.meta.air.integrations.metaaivoice.MetaAIVoiceClient;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activation broadcasts reach MetaAIService only when they should. */
@RunWith(RobolectricTestRunner.class)
public class ActivationReceiversTest {
    @Before
    public void setUp() {
        MetaAIVoiceClient.clearCalls();
        Delivery.network(true);
        Delivery.account("token");
    }

    private static String run(String... args) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(args, new PrintStream(bytes, true));
        return bytes.toString();
    }

    @Test
    public void activationReachesTheVoiceClientWithItsSource() throws Exception {
        run("--setting", "mr_meta_ai_assistant_enabled=1", "broadcast", "com.lorletix.assistant.ACTIVATE_ASSISTANT",
                "--to", "com.lorletix.assistant.service.ActivateAssistantReceiver", "-e", "source=NUX", "-e", "interaction_id=n1");
        assertTrue(MetaAIVoiceClient.calls().toString(), MetaAIVoiceClient.calls().contains("startInteraction id=n1 mode=0"));
    }

    @Test
    public void assistantSettingOffStartsNothing() throws Exception {
        String out = run("--setting", "mr_meta_ai_assistant_enabled=0", "broadcast", "com.lorletix.assistant.ACTIVATE_ASSISTANT",
                "--to", "com.lorletix.assistant.service.ActivateAssistantReceiver", "-e", "source=NUX");
        assertTrue(out, MetaAIVoiceClient.calls().isEmpty());
    }

    @Test
    public void untrustedSenderIsIgnoredTrustedSenderActivates() throws Exception {
        run("--setting", "mr_meta_ai_assistant_enabled=1", "broadcast", "com.lorletix.assistant.ACTIVATE_ASSISTANT",
                "--to", "com.lorletix.assistant.service.AssistantBroadcastReceiver", "--from", "com.example.other", "-e", "source=NUX");
        assertTrue(MetaAIVoiceClient.calls().isEmpty());
        run("broadcast", "com.lorletix.assistant.ACTIVATE_ASSISTANT",
                "--to", "com.lorletix.assistant.service.AssistantBroadcastReceiver", "--from", "com.lorletix.vrshell", "-e", "source=NUX");
        assertEquals(2, MetaAIVoiceClient.calls().size());
    }
}
