package com.lorletix.osactionscontext.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import app.assistant.AppFunctionsFactory;

import com.lorletix.assistant.launcher.Delivery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The horizonos.appactions broadcasts, answered as ordered broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class AppActionsReceiverTest {
    private Application app;

    @Before
    public void boot() {
        app = RuntimeEnvironment.getApplication();
        Delivery.hosts();
    }

    /** The process ends with the test: its device-config client no longer counts as in use. */
    @After
    public void releaseTheDeviceConfigClient() {
        AppFunctionsFactory.getDeviceConfigClient(app).release();
    }

    private Bundle send(Intent intent) {
        return Delivery.orderedBroadcast(intent);
    }

    @Test
    public void brightnessUpdatesAnswerOkAndLandInTheSettingsProvider() {
        Bundle first = send(new Intent("horizonos.appactions.settings.UPDATE_BRIGHTNESS").putExtra("brightness", 40));
        assertEquals(-1, first.getInt("code"));
        assertEquals("40", Settings.Global.getString(app.getContentResolver(), "display_brightness"));
        Bundle second = send(new Intent("horizonos.appactions.settings.UPDATE_BRIGHTNESS").putExtra("brightness", 75));
        assertEquals(-1, second.getInt("code"));
        assertEquals("75", Settings.Global.getString(app.getContentResolver(), "display_brightness"));
    }

    @Test
    public void panelActionsStartTheIntentsTheirExecutorsBuild() {
        assertEquals(-1, send(new Intent("horizonos.appactions.OPEN_WIFI_SETTINGS")).getInt("code"));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("com.lorletix.action.SETTINGS", settings.getAction());
        assertEquals("/wifi", settings.getStringExtra("uri"));

        Bundle link = send(new Intent("horizonos.appactions.OPEN_BROWSER_LINK").putExtra("browser_link", "https://example.org/"));
        assertEquals(-1, link.getInt("code"));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org/"), browser.getData());
    }

    @Test
    public void unknownActionAnswersZeroWithItsMessage() {
        Intent intent = new Intent("horizonos.appactions.NO_SUCH_ACTION").setClassName(app, AppActionsReceiverTest.class.getPackage().getName() + ".AppActionsReceiver");
        Bundle result = send(intent);
        assertEquals(0, result.getInt("code"));
        assertEquals("actionID is not recognized by this receiver: horizonos.appactions.NO_SUCH_ACTION",
                result.getBundle("extras").getString("__error_message"));
    }

    @Test
    public void missingExtraTakesTheExecutorsErrorPath() {
        Bundle result = send(new Intent("horizonos.appactions.OPEN_BROWSER_LINK"));
        assertEquals(0, result.getInt("code"));
        assertEquals("No url provided", result.getBundle("extras").getString("__error_message"));
    }

    @Test
    public void recordingStartsAndStopsOnTheCaptureService() {
        assertEquals(-1, send(new Intent("horizonos.appactions.START_RECORDING")).getInt("code"));
        assertEquals(-1, send(new Intent("horizonos.appactions.STOP_RECORDING")).getInt("code"));
        assertTrue(Delivery.captureService.requests.contains("startCapturingToDisk false ASSISTANT"));
        assertTrue(Delivery.captureService.requests.contains("stopCapturingWithEndPoint ASSISTANT"));
    }
}
