package com.lorletix.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import app.assistant.AppPreferencesHolder;
import app.assistant.AssistantPreferences;
import app.assistant.HmdMountReceiver;
import app.assistant.ReceiverWrapperBase;

import com.lorletix.assistant.config.AssistantDeviceSettings;
import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The receivers and the shell listener that AssistantService registers when it starts. */
@RunWith(RobolectricTestRunner.class)
public class RunTimeReceiversTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Delivery.account("mount-token");
        Delivery.user("1004");
        AssistantPreferences.PREFS.edit().clear().commit();
        Delivery.startService(new Intent("com.lorletix.assistant.WARM_UP_ASSISTANT")
                .setClassName(app, AssistantService.class.getName()));
    }

    private <T> T registered(Class<T> type) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            if (receiver instanceof ReceiverWrapperBase && type.isInstance(((ReceiverWrapperBase) receiver).spec)) {
                return type.cast(((ReceiverWrapperBase) receiver).spec);
            }
        }
        throw new AssertionError("no registered " + type.getSimpleName());
    }

    private void mount() {
        app.sendBroadcast(new Intent("com.lorletix.intent.action.MOUNT_STATE_CHANGED").putExtra("state", true));
        Delivery.settle();
    }

    @Test
    public void mountWarmsUpOnlyAnAssistantUser() throws Exception {
        HmdMountReceiver receiver = registered(HmdMountReceiver.class);
        mount();
        Delivery.waitFor(5500);
        assertFalse(receiver.warmedUp);
        AssistantPreferences.PREFS.edit().putBoolean("smart_comms_used", true).commit();
        mount();
        Delivery.waitFor(5500);
        // The warm-up waits for the signed-in session, which a loaded machine may deliver late.
        for (long end = System.currentTimeMillis() + 15_000; !receiver.warmedUp && System.currentTimeMillis() < end; ) {
            Delivery.waitFor(100);
        }
        assertTrue(receiver.warmedUp);
        // The mount's warm-up stores the account's user id (token user_id), not the account name.
        assertEquals("1004", AppPreferencesHolder.instance.preferences.getString("mobile_config_user_id", null));
    }

    @Test
    public void mountStoresTheEmptySettingsJson() {
        AssistantDeviceSettings.assistantSettingsJson = "";
        mount();
        assertEquals("{\"settings\":[]}", AssistantDeviceSettings.assistantSettingsJson);
    }

    @Test
    public void micLogPlaybackRequestReachesItsReceiver() {
        PlaybackHistoryReceiver receiver = registered(PlaybackHistoryReceiver.class);
        Intent request = new Intent("com.lorletix.assistant.QUEUE_MIC_LOG").putExtra("playback_name", "clip1");
        assertTrue(shadowOf(app).getReceiversForIntent(request).stream()
                .anyMatch(r -> r instanceof ReceiverWrapperBase && ((ReceiverWrapperBase) r).spec == receiver));
        app.sendBroadcast(request);
        Delivery.settle();
    }

    @Test
    public void hiddenAttentionSurfaceLogsTheStop() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[]{"shell", "surface", "SURFACE_HIDDEN", "--host", "exp-attn-system"},
                new PrintStream(bytes, true));
        String out = bytes.toString();
        assertTrue(out, out.contains("Stopping Assistant with onSurfaceEvent - exp-attn-system"));
        assertTrue(out, out.contains("Not active, not calling SDK stopAssistant"));
    }
}
