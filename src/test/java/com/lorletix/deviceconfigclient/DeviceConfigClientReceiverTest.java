package com.lorletix.deviceconfigclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import app.assistant.AppFunctionsFactory;
import app.assistant.DeviceConfigClient;
import app.assistant.SoLoaderState;
import app.assistant.StorageCacheV2;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device-config push (DC_SET_CLIENT_VALUES) as the OS's device-config service sends it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigClientReceiverTest {
    /** The native loader as a new process has it, for the app start of the next test class. */
    @After
    public void resetTheNativeLoader() {
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    static StorageParam param(String name, String value, MobileConfigValueSource source) {
        return new StorageParam(name, value, "log-" + name, 1700000000L, source, null);
    }

    static void push(boolean emergency, StorageParam... params) {
        StorageInternalRepresentation rep = new StorageInternalRepresentation();
        rep.ParamsMapVersion = "7";
        for (StorageParam param : params) {
            rep.Params.add(param);
        }
        Intent push = new Intent("oculus.intent.action.DC_SET_CLIENT_VALUES")
                .putExtra("ir", rep).putExtra("id", 42L).putExtra("ep", emergency);
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        Delivery.settle();
    }

    static List<String> stored() {
        List<String> stored = new ArrayList<>();
        StorageInternalRepresentation rep = StorageCacheV2.read(RuntimeEnvironment.getApplication());
        for (StorageParam param : rep.Params) {
            stored.add(param.mName + "=" + param.mValue + " " + param.mValuePropagationMechanism);
        }
        return stored;
    }

    @Test
    public void aPushWithTwoParamsStoresBoth() {
        push(false, param("a:flag", "true", MobileConfigValueSource.SERVER),
                param("a:count", "12", MobileConfigValueSource.SERVER));
        assertEquals(List.of("a:flag=true SERVICE_PUSH", "a:count=12 SERVICE_PUSH"), stored());
    }

    @Test
    public void cachedParamsThePushLeavesOutAreKeptAndSkippedSourcesDropped() {
        push(false, param("a:flag", "true", null), param("a:count", "12", null));
        push(false, param("a:flag", "false", MobileConfigValueSource.SERVER),
                param("a:gone", "1", MobileConfigValueSource.DEFAULT__SERVICE_NOT_FOUND),
                param("a:schema", "5", MobileConfigValueSource.SERVER__SCHEMA_DEFAULT));
        assertEquals(List.of("a:flag=false SERVICE_PUSH", "a:schema=__USE__SCHEMA__DEFAULT__ SERVICE_PUSH",
                "a:count=12 SERVICE_PUSH"), stored());
    }

    @Test
    public void whileAClientIsInUseOnlyAnEmergencyPushIsWritten() {
        DeviceConfigClient client = AppFunctionsFactory.getDeviceConfigClient(RuntimeEnvironment.getApplication());
        try {
            push(false, param("a:flag", "true", MobileConfigValueSource.SERVER));
            assertNull(StorageCacheV2.read(RuntimeEnvironment.getApplication()));
            push(true, param("a:flag", "true", MobileConfigValueSource.SERVER));
            assertEquals(List.of("a:flag=true " + ValuePropagationMechanism.EMERGENCY_PUSH), stored());
        } finally {
            client.release();
        }
    }
}
