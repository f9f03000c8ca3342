package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.assistant.launcher.SdkClient;
import com.lorletix.assistant.metaai.MetaAIService;
import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The network monitor that a mount's warm-up starts (through AuthServiceClient) refreshes
 * its state on each connectivity change; the account provider that MetaAIService keeps follows
 * token changes and linked-account removals.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedAccountReceiverTest {
    @Test
    public void connectivityChangeRefreshesTheNetworkState() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[]{"--account", "tok", "--user", "1004", "--network", "on",
                "--pref", "AssistantServiceConfig/smart_comms_used:bool=true",
                "start-service", "com.lorletix.assistant.service.AssistantService",
                "--action", "com.lorletix.assistant.WARM_UP_ASSISTANT",
                "--then", "broadcast", "com.lorletix.intent.action.MOUNT_STATE_CHANGED", "-e", "state:bool=true",
                "--then", "wait", "5500"}, new PrintStream(bytes, true));
        String out = bytes.toString();
        assertTrue(out, out.contains("Got HMD Mounted event"));
        // The warm-up's timer and the monitor's first status run on their own threads.
        SdkClient.waitUntil(() -> AuthServiceClient.sharedInstance != null
                && AuthServiceClient.sharedInstance.cachedSnapshot != null, 10_000);
        NetworkUtil monitor = AuthServiceClient.sharedInstance;
        assertEquals(Integer.valueOf(1), monitor.cachedSnapshot);
        Delivery.network(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        SdkClient.waitUntil(() -> Integer.valueOf(0).equals(monitor.cachedSnapshot), 5000);
        assertEquals(Integer.valueOf(0), monitor.cachedSnapshot);
    }

    @Test
    public void metaAiServiceProviderFollowsTokenChangesAndInvalidatesRemovedAccounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Delivery.account("tok");
        MetaAIService service = (MetaAIService) Delivery.startService(
                new Intent().setClassName(app, MetaAIService.class.getName()));
        Delivery.waitFor(200);
        // The service's start made its provider, which registered its receivers.
        AccountAuthProviderImpl provider = shadowOf(app).getRegisteredReceivers().stream()
                .map(ShadowApplication.Wrapper::getBroadcastReceiver).filter(r -> r instanceof TokenChangedReceiver)
                .map(r -> ((TokenChangedReceiver) r).provider).findFirst().orElseThrow(AssertionError::new);
        assertSame(provider, ScopedProvider.getValue(service.accountAuthProvider));
        assertEquals("tok", provider.getAccessToken());
        Delivery.account("tok2");
        SecureStore fb = (SecureStore) provider.fbTokenStore.getValue();
        fb.put("fb_uat", "fb-1");
        fb.put("fb_sessionid", "fb-2");
        SecureStore ig = (SecureStore) provider.igTokenStore.getValue();
        ig.put("ig_uat_anna", "ig-1");
        ig.put("ig_uat_bob", "ig-2");
        app.sendBroadcast(new Intent("com.lorletix.horizon.ACCESS_TOKEN_CHANGED"));
        app.sendBroadcast(new Intent("com.lorletix.auth.control.linkedaccount.removed").putExtra("account_name", "Facebook SSO"));
        app.sendBroadcast(new Intent("com.lorletix.auth.control.linkedaccount.removed").putExtra("account_name", "anna"));
        Delivery.settle();
        Delivery.waitFor(200);
        // The change dropped the cached token: the next fetch reads the new one.
        assertEquals("tok2", provider.getAccessToken());
        assertTrue(fb.keys().toString(), fb.keys().isEmpty());
        assertEquals(new HashSet<>(Arrays.asList("ig_uat_bob")), new HashSet<>(ig.keys()));
    }
}
