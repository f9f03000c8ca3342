package com.lorletix.assistant.metaai.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.assistant.AppFunctionsFactory;

import com.android.extensions.appfunctions.AppFunctionManager;
import com.android.extensions.appfunctions.ExecuteAppFunctionRequest;

import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.assistant.launcher.SdkClient;
import com.meta.air.integrations.metaaivoice.MetaAIVoiceClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The device action a response carries runs through the OS actions-context service, or,
 * when it names an app function, through the app-actions registry in the app that offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractionManagerTest {
    @After
    public void tearDown() {
        // The responses are host state of this JVM: later tests' interactions get none.
        System.clearProperty(MetaAIVoiceClient.RESPONSES_PROPERTY);
        // The process ends with the test: its device-config client no longer counts as in use.
        AppFunctionsFactory.getDeviceConfigClient(RuntimeEnvironment.getApplication()).release();
    }

    @Test
    public void responseActionOpensWifiSettings() throws Exception {
        File responses = File.createTempFile("responses", ".json");
        responses.deleteOnExit();
        Files.write(responses.toPath(), ("[{\"response\": {\"fbid\": 31, \"parameters\": []}, \"mimeType\": \"application/json\"},"
                + " {\"completed\": 0}]").getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[] {"--setting", "mr_meta_ai_assistant_enabled=1", "--network", "on", "--account", "tok",
                "--responses", responses.getPath(), "--bound", "com.lorletix.osactionscontext.services.ActionsContextService",
                "broadcast", "com.lorletix.assistant.ACTIVATE_ASSISTANT",
                "--to", "com.lorletix.assistant.service.ActivateAssistantReceiver", "-e", "source=NUX"},
                new PrintStream(bytes, true));
        String out = bytes.toString();
        String activities = out.substring(out.indexOf("== activities started"), out.indexOf("== broadcasts sent"));
        assertTrue(out, activities.contains("pkg=com.lorletix.panelapp.settings") && activities.contains("uri=/wifi"));
    }

    @Test
    public void responseActionRunsAnotherAppsFunction() throws Exception {
        File responses = File.createTempFile("responses", ".json");
        responses.deleteOnExit();
        Files.write(responses.toPath(), ("[{\"response\": {\"action_id\": \"appfunction://getForecast\", \"parameters\": {\"city\": \"Paris\"}},"
                + " \"mimeType\": \"application/json\"}, {\"completed\": 0}]").getBytes(StandardCharsets.UTF_8));
        Delivery.run(new String[] {"--setting", "mr_meta_ai_assistant_enabled=1", "--network", "on", "--account", "tok",
                "--grant", "android.permission.EXECUTE_APP_FUNCTIONS", "--app-function", "com.lorletix.weather/getForecast=forecast=sunny",
                "--responses", responses.getPath(), "broadcast", "com.lorletix.assistant.ACTIVATE_ASSISTANT",
                "--to", "com.lorletix.assistant.service.ActivateAssistantReceiver", "-e", "source=NUX"},
                new PrintStream(new ByteArrayOutputStream(), true));
        String result = "Action result: ActionResult2(success=true, returnValue={\"forecast\":\"sunny\"}";
        assertTrue(SdkClient.waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(item -> item.msg.startsWith(result)), 10_000));
        ExecuteAppFunctionRequest call = AppFunctionManager.requests.get(0);
        assertEquals("com.lorletix.weather/getForecast Paris", call.getTargetPackageName() + "/"
                + call.getFunctionIdentifier() + " " + call.getParameters().getPropertyString("city"));
    }
}
