package com.lorletix.assistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemProperties;
import android.provider.Settings;

import app.assistant.AppPreferencesHolder;
import app.assistant.ContentState;
import app.assistant.EntryAction;

import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.assistant.metaai.nux.MetaAINUXActivity;

import X.InteractionLoggers;
import X.QplInteractionLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What AssistantService does with its start commands. */
@RunWith(RobolectricTestRunner.class)
public class AssistantServiceTest {
    private Application app;
    private SharedPreferences config;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        config = AppPreferencesHolder.instance.preferences;
        config.edit().clear().commit();
        Delivery.account("service-token");
        Delivery.user("1003");
    }

    private Service start(String action) throws Exception {
        Service service = Delivery.startService(new Intent(action).setClassName(app, AssistantService.class.getName()));
        Delivery.settle();
        return service;
    }

    private String wakeWordSetting() {
        return Settings.Global.getString(app.getContentResolver(), "assistant_wakeword_enabled");
    }

    @Test
    public void toggleFlipsTheWakeWordAndStartsTheNativeServerWhenItIsNotRunning() throws Exception {
        start("com.lorletix.assistant.WARM_UP_ASSISTANT_AND_TOGGLE_WW");
        assertEquals("voiceassistantserver", SystemProperties.get("ctl.start"));
        Delivery.waitFor(2000);
        assertEquals("true", wakeWordSetting());
        start("com.lorletix.assistant.WARM_UP_ASSISTANT_AND_TOGGLE_WW");
        assertEquals("false", wakeWordSetting());
        start("com.lorletix.assistant.WARM_UP_ASSISTANT_AND_TOGGLE_WW");
        Delivery.waitFor(2000);
        assertEquals("true", wakeWordSetting());
    }

    @Test
    public void deactivationStartsNothing() throws Exception {
        Service service = start("com.lorletix.assistant.DEACTIVATE_ASSISTANT");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void activationWithoutPrivacyAcknowledgementOpensTheFirstRunFlow() throws Exception {
        start("horizonos.content.action.ACTIVATE_ASSISTANT");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.lorletix.assistant.metaai.nux.MetaAINUXActivity", started.getComponent().getClassName());
        assertEquals("service-token", started.getStringExtra("access_token"));
        // The flow shows its first screen.
        Intent own = new Intent().setClassName(app, "com.lorletix.assistant.metaai.MetaAIService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(own, own.getComponent(), Delivery.bind(own));
        MetaAINUXActivity nux = Delivery.startActivity(MetaAINUXActivity.class, started);
        Delivery.settle();
        assertEquals(EntryAction.ACTIVATION, ((ContentState) nux.viewModel.stateFlow.getValue()).entryAction);
    }

    @Test
    public void activationIsRefusedWhenTheAssistantIsOffForTheUser() throws Exception {
        config.edit().putBoolean("enabled", false).commit();
        Service service = start("horizonos.content.action.ACTIVATE_ASSISTANT");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(config.getBoolean("voice_commands_disabled", true));
    }

    @Test
    public void acknowledgedActivationNeedsASignedInUser() throws Exception {
        config.edit().putBoolean("interaction_privacy_acknowledge", true).commit();
        QplInteractionLogger logger = (QplInteractionLogger) InteractionLoggers.getLogger();
        Service service = start("horizonos.content.action.ACTIVATE_ASSISTANT");
        assertTrue(logger.qpl.isMarkerOn(logger.markerId, logger.instanceKey("")));
        assertFalse(shadowOf(service).isStoppedBySelf());

        Delivery.user("0");
        service = start("horizonos.content.action.ACTIVATE_ASSISTANT");
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void eligibleUserWithoutMetaAiGetsTheFirstRunFlagsReset() throws Exception {
        config.edit().putBoolean("multimodal_ai_enabled", true).putBoolean("interaction_privacy_acknowledge", true)
                .putBoolean("user_in_nux", true).putBoolean("hide_tip_in_ask_meta_ai_mm", true).commit();
        Delivery.setting("mr_meta_ai_assistant_enabled=0");
        start("com.lorletix.assistant.WARM_UP_ASSISTANT");
        assertFalse(config.getBoolean("interaction_privacy_acknowledge", true));
        assertFalse(config.getBoolean("user_in_nux", true));
        assertFalse(config.getBoolean("hide_tip_in_ask_meta_ai_mm", true));
    }
}
