package com.lorletix.assistant.metaai.appfunctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.appfunctions.AppFunctionException;
import android.app.appfunctions.ExecuteAppFunctionResponse;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.assistant.launcher.PowerHost;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The other app functions, called by id through the launcher's
 * appfunction delivery, with what the hosts (power service, shell, capture service, apps) see.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantAppFunctionsTest {

    private static Object call(String id, Bundle params) throws Exception {
        return Delivery.executeAppFunction(id, params);
    }

    private static Bundle param(String key, Object value) {
        Bundle params = new Bundle();
        if (value instanceof Long) {
            params.putLong(key, (Long) value);
        } else {
            params.putString(key, (String) value);
        }
        return params;
    }

    private static void assertSuccess(Object outcome) {
        assertTrue(String.valueOf(outcome), outcome instanceof ExecuteAppFunctionResponse);
        assertTrue(((ExecuteAppFunctionResponse) outcome).getResultDocument()
                .getPropertyDocument(ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE).getPropertyBoolean("success"));
    }

    private static void assertError(int code, String message, Object outcome) {
        assertTrue(String.valueOf(outcome), outcome instanceof AppFunctionException);
        assertEquals(code, ((AppFunctionException) outcome).getErrorCode());
        assertEquals(message, ((AppFunctionException) outcome).getErrorMessage());
    }

    private static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    /** Power off and restart both ask the power service to shut down. */
    @Test
    public void powerOffAndRestartShutTheDeviceDown() throws Exception {
        assertSuccess(call("powerOff", new Bundle()));
        assertSuccess(call("restart", new Bundle()));
        String shutdown = "confirm=true reason=Shutdown by Device Owner wait=false";
        assertEquals(Arrays.asList(shutdown, shutdown), PowerHost.shutdowns());
    }

    /** Without the Navigator library: both toggle the shell's desktop. */
    @Test
    public void showAndHideAllAppsToggleTheDesktop() throws Exception {
        assertSuccess(call("showAllApps", new Bundle()));
        assertSuccess(call("hideAllApps", new Bundle()));
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        assertEquals(2, sent.size());
        for (Intent intent : sent) {
            assertEquals("com.lorletix.vrshell.intent.action.TOGGLE_DESKTOP_VISIBILITY", intent.getAction());
            assertEquals("com.lorletix.vrshell.ShellControlBroadcastReceiver", intent.getComponent().getClassName());
        }
    }

    /** With the Navigator library installed: it opens, and the desktop is shown back. */
    @Test
    public void showAndHideAllAppsUseTheNavigatorLibraryWhenInstalled() throws Exception {
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(new ComponentName(
                "com.lorletix.panelapp.library", "com.lorletix.navigator.library.app.NavigatorLibraryActivity"));
        assertSuccess(call("showAllApps", new Bundle()));
        Intent library = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.lorletix.navigator.library.app.NavigatorLibraryActivity", library.getComponent().getClassName());
        assertSuccess(call("hideAllApps", new Bundle()));
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.lorletix.vrshell.intent.action.SHOW_DESKTOP_FROM_NAVIGATOR", sent.get(0).getAction());
    }

    /** Recording starts and stops, and a photo is taken, by the capture service. */
    @Test
    public void recordingAndPhotoGoToTheCaptureService() throws Exception {
        // Each test is a new process: the process-wide capture client of an earlier one is gone.
        app.assistant.MetaCamState.client = null;
        Delivery.hosts();
        assertSuccess(call("startRecording", new Bundle()));
        assertSuccess(call("stopRecording", new Bundle()));
        assertSuccess(call("capturePhoto", new Bundle()));
        List<String> asked = Delivery.captureService.requests;
        assertTrue(String.valueOf(asked), asked.get(0).startsWith("startCapturingToDisk "));
        assertTrue(String.valueOf(asked), asked.get(1).startsWith("stopCapturing"));
        assertEquals("takeScreenshot ASSISTANT", asked.get(asked.size() - 1));
    }

    /** The process ends with the test: its capture client (bound to this test's service) goes with it. */
    @After
    public void dropTheCaptureClient() {
        app.assistant.MetaCamState.client = null;
    }

    /** The casting panel is the capture app's sharing dialog. */
    @Test
    public void openCastingPanelStartsTheSharingDialog() throws Exception {
        assertSuccess(call("openCastingPanel", new Bundle()));
        Intent casting = shadowOf(app()).getNextStartedActivity();
        assertEquals("START_CASTING", casting.getAction());
        assertEquals("com.lorletix.metacam", casting.getComponent().getPackageName());
    }

    /** The media opens at its title page in TV; without mediaIdKey the call is refused. */
    @Test
    public void openMediaInHorizonTvOpensTheTitlePage() throws Exception {
        assertSuccess(call("openMediaInHorizonTV", param("mediaIdKey", 12345L)));
        Intent tv = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.lorletix.tv", tv.getComponent().getPackageName());
        assertEquals("/title/12345", tv.getStringExtra("uri"));
        assertError(AppFunctionException.ERROR_INVALID_ARGUMENT, "Missing required parameter: mediaIdKey",
                call("openMediaInHorizonTV", new Bundle()));
    }

    /** The shell toggles the tether of the named app's panel. */
    @Test
    public void toggleAppFollowHeadAsksTheShell() throws Exception {
        assertSuccess(call("toggleAppFollowHead", param("packageName", "com.example.game")));
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.lorletix.assistant.TOGGLE_BODY_TETHER_FOR_PANEL_APP", sent.get(0).getAction());
        assertEquals("com.example.game", sent.get(0).getStringExtra("package_name"));
    }

    /** The shell launches an installed app; a deeplink starts its activity at the link. */
    @Test
    public void openInstalledAppAndDeeplinkStartTheApp() throws Exception {
        Delivery.hosts();
        Delivery.installed("com.example.game/com.example.game.Main:game");
        assertSuccess(call("openInstalledApp", param("packageName", "com.example.game")));
        assertEquals("com.example.game.Main", shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        Intent launch = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals("com.lorletix.vrshell.intent.action.LAUNCH", launch.getAction());
        assertEquals("com.example.game", launch.getStringExtra("intent_data"));
        assertSuccess(call("openInstalledAppDeeplink", param("installedAppDeeplink",
                "{\"package_name\":\"com.example.game\",\"classname\":\"com.example.game.Main\",\"data\":\"game://level/3\"}")));
        Intent deeplink = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.example.game.Main", deeplink.getComponent().getClassName());
        assertEquals("game://level/3", deeplink.getDataString());
    }

    /** An app that is not installed, or a deeplink that is not JSON, fails the call. */
    @Test
    public void openInstalledAppFailsForAnAppNotInstalledOrABadDeeplink() throws Exception {
        assertError(AppFunctionException.ERROR_APP_UNKNOWN_ERROR, "Package: com.example.game not installed",
                call("openInstalledApp", param("packageName", "com.example.game")));
        assertError(AppFunctionException.ERROR_APP_UNKNOWN_ERROR, "Invalid deeplink JSON format",
                call("openInstalledAppDeeplink", param("installedAppDeeplink", "myapp://open/x")));
        assertError(AppFunctionException.ERROR_INVALID_ARGUMENT, "Missing required parameter: packageName",
                call("openInstalledApp", new Bundle()));
    }
}
