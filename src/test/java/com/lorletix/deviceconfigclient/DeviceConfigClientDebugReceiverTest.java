package com.lorletix.deviceconfigclient;

import static com.lorletix.deviceconfigclient.DeviceConfigClientReceiverTest.param;
import static com.lorletix.deviceconfigclient.DeviceConfigClientReceiverTest.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.assistant.AppFunctionsFactory;
import app.assistant.AppScope;
import app.assistant.AssistantConfig;
import app.assistant.ContextKeys;
import app.assistant.SoLoaderState;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.assistant.launcher.Delivery;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The device-config debug commands, sent after a push of two params. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigClientDebugReceiverTest {
    /** The native loader as a new process has it, for the app start of the next test class. */
    @After
    public void resetTheNativeLoader() {
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    @Before
    public void pushTwoParams() {
        push(false, param("a:flag", "true", MobileConfigValueSource.SERVER),
                param("a:count", "12", MobileConfigValueSource.SERVER));
        ShadowLog.clear();
    }

    @After
    public void releaseTheClient() {
        AppFunctionsFactory.getDeviceConfigClient(RuntimeEnvironment.getApplication()).release();
    }

    private static void command(String action, String... extras) {
        Intent intent = new Intent("oculus.intent.action." + action);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Delivery.settle();
    }

    private static String exported(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "device_config_debug/" + name);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static List<String> maui() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DeviceConfigClientDebugHelper")) {
            if (item.msg.startsWith("##Maui##: ") && !item.msg.startsWith("##Maui##: Wrote")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void exportClientCacheWritesEveryParamToItsFile() throws Exception {
        command("DC_EXPORT_CLIENT_CACHE");
        JSONObject values = new JSONObject(exported("device_config_debug_values.txt"));
        assertEquals(true, values.get("a:flag"));
        assertEquals(12L, values.getLong("a:count"));
        assertEquals(2, values.length());
    }

    @Test
    public void exportRefusesAFileNameOutsideItsDirectory() {
        command("DC_EXPORT_CLIENT_CACHE", "file_name", "../escape.txt");
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "escape.txt").exists());
    }

    @Test
    public void predictAnswersForAPushedAndForAnUnknownParam() {
        command("DC_CLIENT_PREDICT", "config_param", "a:count");
        command("DC_CLIENT_PREDICT", "config_param", "a:unknown");
        assertEquals(List.of(
                "##Maui##: The next GET API will return 12, if app is restarted, the value will be 12",
                "##Maui##: Param a:unknown is not found. The next API call will return type default. "), maui());
    }

    @Test
    public void anEmergencyPushWhileTheClientIsOpenIsTheValueAfterARestart() {
        assertEquals(12L, AppFunctionsFactory.getDeviceConfigClient(RuntimeEnvironment.getApplication()).getLong("a:count"));
        push(true, param("a:count", "40", MobileConfigValueSource.SERVER));
        command("DC_CLIENT_PREDICT", "config_param", "a:count");
        command("DC_CLIENT_TROUBLESHOOT", "config_param", "a:count");
        assertEquals("##Maui##: The next GET API will return 12, if app is restarted, the value will be 40", maui().get(0));
        assertTrue(maui().get(1), maui().get(1).contains("value after restart: 40 (source SERVER, via EMERGENCY_PUSH"));
    }

    @Test
    public void troubleshootDescribesTheParam() {
        command("DC_CLIENT_TROUBLESHOOT", "config_param", "a:flag");
        String info = maui().get(0);
        assertTrue(info, info.contains("value after restart: true (source SERVER, via SERVICE_PUSH, logging id log-a:flag"));
    }

    @Test
    public void historyAndAccessLogHoldOnlyTheParamsTheAppRead() throws Exception {
        // Read as the app reads its flags: through its assistant config.
        assertTrue(AssistantConfig.featureFlags((AssistantConfig) AppScope.getOrCreate(ContextKeys.ASSISTANT_CONFIG)).getBoolean("a:flag"));
        Intent export = new Intent("oculus.intent.action.DC_CLIENT_HISTORY").putExtra("export", true)
                .putExtra("file_name", "history.txt");
        RuntimeEnvironment.getApplication().sendBroadcast(export);
        Delivery.settle();
        assertEquals("dc_dump:v1\na:flag=true\n", exported("history.txt"));
        command("DC_EXPORT_CLIENT_ACCESS_LOG");
        JSONObject record = new JSONObject(exported("device_config_client_access_log.json"))
                .getJSONArray("parameters").getJSONObject(0);
        assertEquals("a:flag", record.getString("name"));
        assertEquals(1, record.getInt("access_count"));
    }

    @Test
    public void troubleshootOfAParamWhoseNameHoldsAPercentSign() {
        push(false, param("a:pct%", "true", MobileConfigValueSource.SERVER));
        ShadowLog.clear();
        command("DC_CLIENT_TROUBLESHOOT", "config_param", "a:pct%");
        assertTrue(maui().toString(), maui().get(0).contains("logging id log-a:pct%"));
    }
}
