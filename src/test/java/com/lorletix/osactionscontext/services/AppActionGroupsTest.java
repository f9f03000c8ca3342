package com.lorletix.osactionscontext.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import app.assistant.AppFunctionsFactory;
import app.assistant.MetaCamState;

import com.lorletix.assistant.launcher.Delivery;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules by which related horizonos.appactions broadcasts differ, family by family. */
@RunWith(RobolectricTestRunner.class)
public class AppActionGroupsTest {
    private Application app;

    @Before
    public void boot() {
        app = RuntimeEnvironment.getApplication();
        // A new process: the capture client of an earlier test's app is gone.
        MetaCamState.client = null;
        Delivery.hosts();
    }

    /** The process ends with the test: its device-config client no longer counts as in use. */
    @After
    public void releaseTheDeviceConfigClient() {
        AppFunctionsFactory.getDeviceConfigClient(app).release();
    }

    private static Bundle send(String action, Object... extras) {
        Intent intent = new Intent("horizonos.appactions." + action);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else if (extras[i + 1] instanceof Long) {
                intent.putExtra((String) extras[i], (Long) extras[i + 1]);
            } else if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Delivery.orderedBroadcast(intent);
    }

    private static String error(Bundle result) {
        return result.getBundle("extras") == null ? null : result.getBundle("extras").getString("__error_message");
    }

    private String setting(String name) {
        return Settings.Global.getString(app.getContentResolver(), name);
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /** Values and on/off toggles land in their settings; auto transition needs hand tracking on. */
    @Test
    public void settingsTogglesWriteTheirSettingAndAutoTransitionNeedsHandTracking() {
        assertEquals(-1, send("settings.UPDATE_CALL_VOLUME", "call_volume", 6).getInt("code"));
        assertEquals("6", setting("sound_call_volume"));
        assertEquals(-1, send("settings.TOGGLE_NIGHT_DISPLAY", "night_display", true).getInt("code"));
        assertEquals("true", setting("night_shift"));

        assertEquals(-1, send("settings.TOGGLE_HAND_TRACKING", "hand_and_body_tracking", false).getInt("code"));
        Bundle refused = send("settings.TOGGLE_HAND_TRACKING_AUTO_TRANSITION", "hand_tracking_auto_transition", true);
        assertEquals(0, refused.getInt("code"));
        assertEquals("Hand tracking is not enabled, cannot set auto transition", error(refused));
        assertNull(setting("hands_hand_tracking_autotransition"));

        send("settings.TOGGLE_HAND_TRACKING", "hand_and_body_tracking", true);
        assertEquals(-1, send("settings.TOGGLE_HAND_TRACKING_AUTO_TRANSITION", "hand_tracking_auto_transition", true).getInt("code"));
        assertEquals("true", setting("hands_hand_tracking_autotransition"));
    }

    /** Closing goes through the shell's home launch, or its panel close when the shell is in front. */
    @Test
    public void closeActionsFollowWhatIsInFront() {
        assertEquals(-1, send("CLOSE_ALL_APPS").getInt("code"));
        assertEquals("com.lorletix.vrshell.intent.action.LAUNCH", lastBroadcast().getAction());

        Delivery.volumetricWindowManager.setActiveImmersiveAppPackage("com.lorletix.vrshell");
        assertEquals(-1, send("CLOSE_ALL_APPS").getInt("code"));
        assertEquals("com.lorletix.assistant.CLOSE_PANEL_APP", lastBroadcast().getAction());
        assertEquals("true", lastBroadcast().getStringExtra("close_all_panels"));

        assertEquals(-1, send("CLOSE_RUNNING_APP", "package_name", "com.lorletix.browser").getInt("code"));
        assertEquals("com.lorletix.assistant.CLOSE_PANEL_APP", lastBroadcast().getAction());
        assertEquals("com.lorletix.browser", lastBroadcast().getStringExtra("package_name"));
        Bundle noPackage = send("CLOSE_RUNNING_APP");
        assertEquals(0, noPackage.getInt("code"));
        assertEquals("Package name is null.", error(noPackage));
    }

    /** The shell commands carry what the shell needs; passthrough travels to its world. */
    @Test
    public void shellCommandsCarryTheirExtras() {
        assertEquals(-1, send("settings.TOGGLE_PASSTHROUGH", "passthrough", true).getInt("code"));
        assertEquals("9351906201599529", lastBroadcast().getStringExtra("worldId"));
        send("settings.TOGGLE_PASSTHROUGH", "passthrough", false);
        assertEquals("23962112766754633", lastBroadcast().getStringExtra("worldId"));
        assertEquals(-1, send("RECENTER_VIEW").getInt("code"));
        assertEquals("com.lorletix.assistant.RECENTER_VIEW", lastBroadcast().getAction());
        assertEquals("resetShellCenter", lastBroadcast().getStringExtra("panel_command"));
        assertEquals("panel_to_shell", lastBroadcast().getStringExtra("command_type"));
        assertEquals(-1, send("TOGGLE_APP_FOLLOW_HEAD", "package_name", "com.lorletix.browser").getInt("code"));
        assertEquals("com.lorletix.assistant.TOGGLE_BODY_TETHER_FOR_PANEL_APP", lastBroadcast().getAction());
        assertEquals("com.lorletix.browser", lastBroadcast().getStringExtra("package_name"));
    }

    /** Theater mode asks the shell by ordered broadcast and succeeds when the shell answers no error. */
    @Test
    public void theaterModeAsksTheShell() {
        assertEquals(-1, send("TOGGLE_APP_THEATER_MODE", "package_name", "com.lorletix.browser").getInt("code"));
        assertEquals("com.lorletix.assistant.TOGGLE_THEATER_MODE_FOR_PANEL_APP", lastBroadcast().getAction());
        assertEquals("com.lorletix.browser", lastBroadcast().getStringExtra("package_name"));
    }

    /** Without the Navigator: all apps toggle the desktop, the Navigator's own actions fail. */
    @Test
    public void withoutTheNavigatorAllAppsToggleTheDesktop() {
        assertEquals(-1, send("SHOW_ALL_APPS").getInt("code"));
        assertEquals("com.lorletix.vrshell.intent.action.TOGGLE_DESKTOP_VISIBILITY", lastBroadcast().getAction());
        Bundle open = send("OPEN_NAVIGATOR");
        assertEquals(0, open.getInt("code"));
        assertEquals("Navigator is not enabled", error(open));
    }

    /** With the Navigator's library installed: all apps open the library, the Navigator opens. */
    @Test
    public void withTheNavigatorAllAppsOpenItsLibrary() {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(
                "com.lorletix.panelapp.library", "com.lorletix.navigator.library.app.NavigatorLibraryActivity"));
        assertEquals(-1, send("SHOW_ALL_APPS").getInt("code"));
        assertEquals("com.lorletix.navigator.library.app.NavigatorLibraryActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, send("OPEN_NAVIGATOR").getInt("code"));
        assertEquals(-1, send("HIDE_ALL_APPS").getInt("code"));
        assertTrue(lastBroadcast().getAction(), lastBroadcast().getAction().endsWith("SHOW_DESKTOP_FROM_NAVIGATOR"));
    }

    /** The store and TV pages open at the item's id, and need one. */
    @Test
    public void storeAndTvPagesOpenAtTheirIds() {
        assertEquals(-1, send("OPEN_APP_IN_STORE", "app_id_key", 123L, "action_id", "a1").getInt("code"));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("/item/123?referrer=META_AI", store.getStringExtra("uri"));
        assertEquals(-1, send("OPEN_MEDIA_IN_HORIZON_TV", "media_id_key", 456L).getInt("code"));
        assertEquals("/title/456", shadowOf(app).getNextStartedActivity().getStringExtra("uri"));
        Bundle noId = send("OPEN_APP_IN_STORE");
        assertEquals(0, noId.getInt("code"));
        assertEquals("appId is not set", error(noId));
    }

    /** An installed app opens at the launch activity its key names, once the OS shows it. */
    @Test
    public void anInstalledAppOpensAtItsLaunchActivity() {
        ComponentName settings = new ComponentName("com.lorletix.panelapp.settings", "com.lorletix.panelapp.settings.SettingsActivity");
        Delivery.installed(settings);
        Delivery.front(settings);
        assertEquals(-1, send("OPEN_INSTALLED_APP", "package_name", "com.lorletix.settings").getInt("code"));
        assertEquals(settings, shadowOf(app).getNextStartedActivity().getComponent());
    }

    /** An app that is not installed is not opened. */
    @Test
    public void appsThatAreNotInstalledAreNotOpened() {
        Bundle app = send("OPEN_INSTALLED_APP", "package_name", "com.example.absent");
        assertEquals(0, app.getInt("code"));
        assertEquals("Package: com.example.absent not installed", error(app));
        Bundle deeplink = send("OPEN_INSTALLED_APP_DEEPLINK", "packageName", "com.example.absent", "action", Intent.ACTION_VIEW);
        assertEquals("Package: com.example.absent not installed", error(deeplink));
        assertNull(shadowOf(this.app).getNextStartedActivity());
    }

    /** The photo is taken by the capture service; casting opens the sharing dialog. */
    @Test
    public void photoAndCastingGoToTheCaptureApp() {
        assertEquals(-1, send("CAPTURE_PHOTO").getInt("code"));
        assertTrue(Delivery.captureService.requests.toString(), Delivery.captureService.requests.get(0).startsWith("takeScreenshot"));
        assertEquals(-1, send("OPEN_CASTING_PANEL").getInt("code"));
        assertEquals("START_CASTING", shadowOf(app).getNextStartedActivity().getAction());
    }
}
