package com.lorletix.assistant.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.assistant.AppPreferencesHolder;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AssistantIntentService warms up, routes URIs and forwards to AssistantService. */
@RunWith(RobolectricTestRunner.class)
public class AssistantIntentServiceTest {
    private static final String SERVICE = "com.lorletix.assistant.service.AssistantIntentService";
    private static final String TO_ASSISTANT_SERVICE = "cmp=com.lorletix.assistant/.service.AssistantService";

    @Before
    public void setUp() {
        Delivery.account("intent-token");
        Delivery.user("1002");
        AppPreferencesHolder.instance.preferences.edit().clear().commit();
    }

    private static String start(String action, String... extras) throws Exception {
        String[] args = new String[4 + 2 * extras.length];
        args[0] = "start-service";
        args[1] = SERVICE;
        args[2] = "--action";
        args[3] = action;
        for (int i = 0; i < extras.length; i++) {
            args[4 + 2 * i] = "-e";
            args[5 + 2 * i] = extras[i];
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(args, new PrintStream(bytes, true));
        return bytes.toString();
    }

    @Test
    public void warmUpGoesForegroundAndStartsTheAssistantService() throws Exception {
        String out = start("com.lorletix.assistant.WARM_UP_ASSISTANT");
        assertTrue(out, out.contains("act=com.lorletix.assistant.WARM_UP_ASSISTANT " + TO_ASSISTANT_SERVICE));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        boolean foreground = false;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            foreground |= n.extras.containsKey("vrshell_aui_persist") && !n.extras.getBoolean("vrshell_aui_persist");
        }
        assertTrue(foreground);
        // Its delayed start-up ran; with no native wake-word service on the device, it left the wake word alone.
        assertTrue(out, out.contains("D/AssistantService: Delayed init finished"));
        assertFalse(out, out.contains("VoiceAssistantManager: initialize"));
    }

    @Test
    public void warmUpInitializesTheNativeWakeWord() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[]{"--prop", "init.svc.voiceassistantserver=running", "start-service", SERVICE,
                "--action", "com.lorletix.assistant.WARM_UP_ASSISTANT"}, new PrintStream(bytes, true));
        assertTrue(bytes.toString(), bytes.toString().contains("I/VoiceAssistantManager: initialize true"));
    }

    @Test
    public void routeUrisSendTheActivationWithTheirSource() throws Exception {
        String out = start("com.lorletix.assistant.ROUTE", "uri=/client/activate?source=X");
        assertTrue(out, out.contains("act=horizonos.content.action.ACTIVATE_ASSISTANT " + TO_ASSISTANT_SERVICE));
        assertTrue(out, out.contains("source=X"));
        out = start("com.lorletix.assistant.ROUTE", "uri=/client/nux");
        assertTrue(out, out.contains("source=AssistantSystemUXRoute"));
    }

    @Test
    public void unsupportedRouteIsLoggedAndNotSent() throws Exception {
        String out = start("com.lorletix.assistant.ROUTE", "uri=/client/unknown");
        assertTrue(out, out.contains("E/Assistant:AIS: Unsupported route uri: /client/unknown"));
        assertFalse(out, out.contains(TO_ASSISTANT_SERVICE));
    }

    @Test
    public void doubleClickActivationIsDroppedWhileMetaAiIsOff() throws Exception {
        AppPreferencesHolder.instance.preferences.edit().putBoolean("multimodal_ai_enabled", true).commit();
        Delivery.setting("mr_meta_ai_assistant_enabled=0");
        String out = start("com.lorletix.assistant.ACTIVATE_ASSISTANT",
                "intent_data={\"event_timestamps\":[{\"type\":\"3\"}]}");
        assertFalse(out, out.contains(TO_ASSISTANT_SERVICE));
        out = start("com.lorletix.assistant.DEACTIVATE_ASSISTANT");
        assertTrue(out, out.contains("act=com.lorletix.assistant.DEACTIVATE_ASSISTANT " + TO_ASSISTANT_SERVICE));
    }
}
