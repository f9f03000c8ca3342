package com.lorletix.assistant.metaai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorletix.assistant.launcher.Delivery;
import com.meta.air.integrations.metaaivoice.MetaAIVoiceClient;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MetaAIService activates, deactivates and dismisses, and binds. */
@RunWith(RobolectricTestRunner.class)
public class MetaAIServiceTest {
    private static final String SERVICE = "com.lorletix.assistant.metaai.MetaAIService";

    @Before
    public void setUp() throws Exception {
        MetaAIVoiceClient.clearCalls();
        Delivery.setting("mr_meta_ai_assistant_enabled=1");
        Delivery.network(true);
        Delivery.account("token");
    }

    private static void start(String action, String... extras) throws Exception {
        Intent intent = new Intent(action).setClassName(RuntimeEnvironment.getApplication(), SERVICE);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Delivery.startService(intent);
    }

    private static List<String> calls() {
        return MetaAIVoiceClient.calls();
    }

    @Test
    public void activationStartsTheVoiceClientWithTheSource() throws Exception {
        start("com.lorletix.assistant.ACTIVATE_ASSISTANT", "source", "MIDDLE_PINCH", "interaction_id", "id-1");
        assertTrue(calls().toString(), calls().contains("startInteraction id=id-1 mode=0"));
    }

    @Test
    public void deactivationStopsTheRunningInteraction() throws Exception {
        start("com.lorletix.assistant.ACTIVATE_ASSISTANT", "source", "NUX");
        start("com.lorletix.assistant.DEACTIVATE_ASSISTANT");
        assertEquals("stopInteraction", calls().get(calls().size() - 1));
    }

    @Test
    public void hideAttentionStopsTheRunningInteraction() throws Exception {
        start("com.lorletix.assistant.ACTIVATE_ASSISTANT", "source", "NUX");
        Intent hide = new Intent("com.lorletix.assistant.ACTION_UI_CONTROL_SERVICE")
                .setClassName(RuntimeEnvironment.getApplication(), SERVICE)
                .putExtra("message-type", 2).putExtra("id", "ATTENTION_SYSTEM_CONTROL").putExtra("action", "hide-attention");
        Delivery.startService(hide);
        assertEquals("stopInteraction", calls().get(calls().size() - 1));
    }

    @Test
    public void noActivationWithoutNetwork() throws Exception {
        Delivery.network(false);
        start("com.lorletix.assistant.ACTIVATE_ASSISTANT", "source", "NUX");
        assertTrue(calls().toString(), calls().stream().noneMatch(c -> c.startsWith("startInteraction")));
    }
}
