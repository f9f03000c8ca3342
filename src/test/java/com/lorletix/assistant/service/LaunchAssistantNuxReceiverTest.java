package com.lorletix.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorletix.assistant.launcher.Delivery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run broadcast opens the assistant's first-run flow with the broadcast's extras. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAssistantNuxReceiverTest {
    @Test
    public void opensTheFirstRunFlowInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.lorletix.assistant.HIJACK").putExtra("source", "settings"));
        Delivery.settle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.lorletix.assistant.metaai.nux.MetaAINUXActivity", started.getComponent().getClassName());
        assertEquals("settings", started.getStringExtra("source"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
