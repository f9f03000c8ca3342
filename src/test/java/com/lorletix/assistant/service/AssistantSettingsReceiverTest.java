package com.lorletix.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lorletix.assistant.launcher.Delivery;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings opens voice selection or the interactions log through the legacy service. */
@RunWith(RobolectricTestRunner.class)
public class AssistantSettingsReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Delivery.account("settings-token");
        Delivery.user("1001");
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        Delivery.settle();
    }

    @Test
    public void interactionsLogOpensTheActivityLogWithTheToken() {
        broadcast("horizonos.content.action.LAUNCH_ASSISTANT_INTERACTIONS_LOG");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.lorletix.assistant.metaai.activitylog.ActivityLogActivity", started.getComponent().getClassName());
        assertEquals("settings-token", started.getStringExtra("access_token"));
    }

    @Test
    public void voiceSelectionOfflinePostsTheWifiNotification() {
        Delivery.network(false);
        broadcast("horizonos.content.action.LAUNCH_ASSISTANT_VOICE_SELECTION");
        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        Notification wifi = null;
        for (Notification n : posted) {
            if (n.actions != null && n.actions.length == 1) {
                wifi = n;
            }
        }
        assertNotNull(posted.toString(), wifi);
        Intent shell = shadowOf(wifi.actions[0].actionIntent).getSavedIntent();
        assertEquals("com.lorletix.vrshell.ShellControlBroadcastReceiver", shell.getComponent().getClassName());
        assertEquals("systemux://wifi", shell.getStringExtra("intent_data"));
    }

    @Test
    public void voiceSelectionOnlineOpensVoiceSelectionWithTheToken() {
        Delivery.network(true);
        broadcast("horizonos.content.action.LAUNCH_ASSISTANT_VOICE_SELECTION");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.lorletix.assistant.metaai.voiceselection.VoiceSelectionActivity", started.getComponent().getClassName());
        assertEquals("settings-token", started.getStringExtra("access_token"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
