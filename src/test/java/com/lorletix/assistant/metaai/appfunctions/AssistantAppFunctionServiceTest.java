package com.lorletix.assistant.metaai.appfunctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.appfunctions.AppFunctionException;
import android.app.appfunctions.ExecuteAppFunctionResponse;
import android.content.Intent;
import android.os.Bundle;

import com.lorletix.assistant.launcher.Delivery;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * App functions called by id through the service's onExecuteFunction, as the system
 * calls them (the launcher's appfunction delivery), with the effects the hosts would see.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantAppFunctionServiceTest {

    private static Object call(String id, Bundle params) throws Exception {
        return Delivery.executeAppFunction(id, params);
    }

    private static void assertSuccess(Object outcome) {
        assertTrue(String.valueOf(outcome), outcome instanceof ExecuteAppFunctionResponse);
        assertTrue(((ExecuteAppFunctionResponse) outcome).getResultDocument()
                .getPropertyDocument(ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE).getPropertyBoolean("success"));
    }

    private static void assertError(String message, Object outcome) {
        assertTrue(String.valueOf(outcome), outcome instanceof AppFunctionException);
        assertEquals(AppFunctionException.ERROR_INVALID_ARGUMENT, ((AppFunctionException) outcome).getErrorCode());
        assertEquals(message, ((AppFunctionException) outcome).getErrorMessage());
    }

    private static Intent nextActivity() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The settings panel opens at /wifi, at /bluetooth, then at /quest_link. */
    @Test
    public void settingsFunctionsOpenTheSettingsPanel() throws Exception {
        assertSuccess(call("openWifiSettings", new Bundle()));
        Intent wifi = nextActivity();
        assertEquals("com.lorletix.action.SETTINGS", wifi.getAction());
        assertEquals("com.lorletix.panelapp.settings", wifi.getPackage());
        assertEquals("/wifi", wifi.getStringExtra("uri"));
        assertSuccess(call("com.lorletix.assistant#AssistantAppFunctions#openBluetoothSettings", new Bundle()));
        assertEquals("/bluetooth", nextActivity().getStringExtra("uri"));
        assertSuccess(call("openQuestLinkMenu", new Bundle()));
        assertEquals("/quest_link", nextActivity().getStringExtra("uri"));
    }

    /** Each link opens in the browser; without browserLink the call is refused. */
    @Test
    public void openBrowserLinkOpensEachLinkAndNeedsOne() throws Exception {
        for (String link : new String[] {"https://example.org/a", "https://example.org/b?q=1"}) {
            Bundle params = new Bundle();
            params.putString("browserLink", link);
            assertSuccess(call("openBrowserLink", params));
            Intent view = nextActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("com.lorletix.browser", view.getPackage());
            assertEquals(link, view.getDataString());
        }
        assertError("Missing required parameter: browserLink", call("openBrowserLink", new Bundle()));
    }

    /** An id that names no function is refused with the identifier it was called with. */
    @Test
    public void unknownFunctionIsRefused() throws Exception {
        assertError("Unknown function: pkg#closeEverything", call("pkg#closeEverything", new Bundle()));
    }

    /** Passthrough on, then off, each travels the shell to its world. */
    @Test
    public void togglePassthroughSendsTheWorldOfEachState() throws Exception {
        for (boolean on : new boolean[] {true, false}) {
            Bundle params = new Bundle();
            params.putBoolean("passthrough", on);
            assertSuccess(call("togglePassthrough", params));
        }
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("com.lorletix.vrshell.intent.action.SHOW_TRAVEL_PATHWAY", sent.get(0).getAction());
        assertEquals("9351906201599529", sent.get(0).getStringExtra("worldId"));
        assertEquals("23962112766754633", sent.get(1).getStringExtra("worldId"));
    }
}
