package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigClientTest {
    /** The native loader as a new process has it, for the app start of the next test class. */
    @After
    public void resetTheNativeLoader() {
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    private static StorageInternalRepresentation rep(StorageParam... params) {
        StorageInternalRepresentation rep = new StorageInternalRepresentation();
        rep.ParamsMapVersion = "1";
        for (StorageParam param : params) {
            rep.Params.add(param);
        }
        return rep;
    }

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
        client.storage.load(rep(
                new StorageParam("a:long", "long", "not a number", null, false, -1L, null, null),
                new StorageParam("a:gate", "true", null, -1L, null, null)), client.paramTypes);
        assertEquals(0L, client.getLong("a:long"));
        assertEquals(0.0, client.getDouble("a:missing"), 0.0);
        assertEquals("", client.getString("a:missing"));
        assertTrue(client.isEnabled("a:gate"));
        assertFalse(client.isEnabled("a:missing"));
        client.release();
    }

    @Test
    public void untypedParamsTakeTheTypeTheirTextReadsAs() {
        DeviceConfigClient client = new DeviceConfigClient(null, Runnable::run);
        client.storage.load(rep(
                new StorageParam("a:n", "42", null, -1L, null, null),
                new StorageParam("a:d", "0.5", null, -1L, null, null),
                new StorageParam("a:s", "hello", null, -1L, null, null)), client.paramTypes);
        assertEquals(42L, client.getLong("a:n"));
        assertEquals(0.5, client.getDouble("a:d"), 0.0);
        assertEquals("hello", client.getString("a:s"));
        assertEquals("", client.getString("a:n"));
        client.release();
    }

    @Test
    public void aNewValueOfAParamAlreadyReadWaitsForARestart() {
        DeviceConfigClient client = new DeviceConfigClient(null, Runnable::run);
        client.storage.load(rep(new StorageParam("a:n", "long", "1", null, false, -1L, null, null),
                new StorageParam("a:m", "long", "1", null, false, -1L, null, null)), client.paramTypes);
        assertEquals(1L, client.getLong("a:n"));
        client.storage.load(rep(new StorageParam("a:n", "long", "2", null, false, -1L, null, null),
                new StorageParam("a:m", "long", "2", null, false, -1L, null, null)), client.paramTypes);
        assertEquals(1L, client.getLong("a:n"));
        assertEquals(2L, client.storage.longStore.get("a:n").info.defaultValue);
        assertEquals(2L, client.getLong("a:m"));
        client.release();
    }
}
