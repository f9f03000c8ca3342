package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 105, its connectivity part: the network monitor that a mount's warm-up starts (through
 * AuthServiceClient) refreshes its state on each connectivity change.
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
        NetworkUtil monitor = AuthServiceClient.sharedInstance;
        assertEquals(Integer.valueOf(1), monitor.cachedSnapshot);
        Delivery.network(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Delivery.settle();
        Delivery.waitFor(200);
        assertEquals(Integer.valueOf(0), monitor.cachedSnapshot);
    }
}
