package com.lorletix.assistant.metaai.nux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;

import app.assistant.ContentState;
import app.assistant.EntryAction;

import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.assistant.service.ActivateAssistantReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first-run flow moves from step to step as the user goes on (through the wake word's
 * step while the wake word is off), and finishing it activates the assistant.
 */
@RunWith(RobolectricTestRunner.class)
public class MetaAINUXActivityTest {
    private static final String SERVICE = "com.lorletix.assistant.metaai.MetaAIService";

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Delivery.setting("mr_meta_ai_assistant_enabled=1");
        Delivery.network(true);
        Delivery.account("tok");
        Delivery.hosts();
        Intent own = new Intent().setClassName(app, SERVICE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(own, own.getComponent(), Delivery.bind(own));
    }

    private static EntryAction step(MetaAINUXActivity activity) {
        return ((ContentState) activity.viewModel.stateFlow.getValue()).entryAction;
    }

    private static MetaAINUXActivity openAtInvocation() throws Exception {
        MetaAINUXActivity activity = Delivery.startActivity(MetaAINUXActivity.class, new Intent());
        Delivery.settle();
        assertEquals(EntryAction.ACTIVATION, step(activity));
        assertTrue(Delivery.click(activity, "Yes, turn it on"));
        Delivery.waitFor(300);
        assertEquals(EntryAction.ENABLE_WAKE_WORD, step(activity));
        assertTrue(Delivery.click(activity, "Next"));
        Delivery.waitFor(300);
        return activity;
    }

    @Test
    public void aLinkOpensItsStepAndAMutedMicrophoneIsUnmutedOnTheWay() throws Exception {
        Delivery.setting("assistant_wakeword_enabled=true");
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)).setMicrophoneMute(true);
        MetaAINUXActivity activity = Delivery.startActivity(MetaAINUXActivity.class, new Intent());
        Delivery.settle();
        assertTrue(Delivery.click(activity, "Privacy Policy"));
        assertEquals(EntryAction.PRIVACY_POLICY, step(activity));
        assertTrue(Delivery.click(activity, "Back"));
        Delivery.waitFor(300);
        assertTrue(Delivery.click(activity, "Yes, turn it on"));
        Delivery.waitFor(1000);
        assertEquals(EntryAction.ENABLE_MICROPHONE, step(activity));
        // The activation screen's message was for a second: the microphone's screen has its own text.
        assertNull(activity.viewModel.message.getValue());
        assertTrue(Delivery.click(activity, "Unmute"));
        Delivery.waitFor(300);
        assertEquals(EntryAction.INVOCATION, step(activity));
    }

    @Test
    public void acceptingMovesToInvocationAndAnActivationToTheTutorial() throws Exception {
        MetaAINUXActivity activity = openAtInvocation();
        assertEquals(EntryAction.INVOCATION, step(activity));
        Intent activate = new Intent("com.lorletix.assistant.ACTIVATE_ASSISTANT").putExtra("source", "MIDDLE_PINCH");
        new ActivateAssistantReceiver().onReceive(RuntimeEnvironment.getApplication(), activate);
        Delivery.waitFor(500);
        assertEquals(EntryAction.TUTORIAL, step(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void finishingTheTutorialActivatesTheAssistantFromTheNuxAndCloses() throws Exception {
        MetaAINUXActivity activity = openAtInvocation();
        new ActivateAssistantReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.lorletix.assistant.ACTIVATE_ASSISTANT").putExtra("source", "MIDDLE_PINCH"));
        Delivery.waitFor(500);
        assertTrue(Delivery.click(activity, "Next"));
        Delivery.waitFor(500);
        Intent sent = null;
        for (Intent intent : Delivery.startedServices) {
            if ("NUX".equals(intent.getStringExtra("source"))) {
                sent = intent;
            }
        }
        assertNotNull(sent);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.getPackage());
        assertTrue(sent.getAction().endsWith("ACTIVATE_ASSISTANT"));
        assertTrue(sent.hasExtra("start_time"));
        assertTrue(activity.isFinishing());
    }
}
