package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DeviceConfigClientTest {
    @Test
    public void releaseCountsTheClientOutOnlyOnce() {
        int before = DeviceConfigClient.numActiveUsersInClientsMap.get();
        DeviceConfigClient client = new DeviceConfigClient(null, Runnable::run);
        assertEquals(before + 1, DeviceConfigClient.numActiveUsersInClientsMap.get());
        client.release();
        client.release();
        assertEquals(before, DeviceConfigClient.numActiveUsersInClientsMap.get());
        assertFalse(client.isEnabled());
    }

    @Test
    public void missingOrMalformedParamsReadAsTypeDefaults() {
        DeviceConfigClient client = new DeviceConfigClient(null, Runnable::run);
        client.configMap.put("a:long", "not a number");
        client.configMap.put("a:gate", true);
        assertEquals(0L, client.getLong("a:long"));
        assertEquals(0.0, client.getDouble("a:missing"), 0.0);
        assertEquals("", client.getString("a:missing"));
        assertTrue(client.isEnabled("a:gate"));
        assertFalse(client.isEnabled("a:missing"));
        client.release();
    }
}
