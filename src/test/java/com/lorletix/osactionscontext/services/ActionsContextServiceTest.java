package com.lorletix.osactionscontext.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import app.assistant.AppFunctionsFactory;

import com.lorletix.assistant.launcher.Delivery;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** IActionsContextService's getCurrentContext, queryAction and dispatchAction. */
@RunWith(RobolectricTestRunner.class)
public class ActionsContextServiceTest {
    private static final String IFACE = "com.lorletix.osactionscontext.IActionsContextService";
    private Application app;
    private IBinder binder;

    @Before
    public void bind() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Delivery.hosts();
        binder = Delivery.bind(new Intent().setClassName(app, ActionsContextServiceTest.class.getPackage().getName() + ".ActionsContextService"));
    }

    /** The process ends with the test: its device-config client no longer counts as in use. */
    @After
    public void releaseTheDeviceConfigClient() {
        AppFunctionsFactory.getDeviceConfigClient(app).release();
    }

    @Test
    public void currentContextHoldsTheValuesJustSet() throws Exception {
        Delivery.setting("display_brightness=42");
        String payload = (String) Delivery.call(binder, IFACE, "getCurrentContext", Collections.emptyList());
        assertTrue(payload, payload.contains("42"));
    }

    @Test
    public void queryActionAnswersBothOntologies() throws Exception {
        // The package infos are cached once the app manager answers, on its own thread: the query
        // is asked again while that answer is on its way.
        String launch = "{}";
        for (long end = System.currentTimeMillis() + 30_000; launch.equals("{}") && System.currentTimeMillis() < end; ) {
            launch = (String) Delivery.call(binder, IFACE, "queryAction",
                    Arrays.asList("horizonos.appcontext.LAUNCH_INTENT_URI", "com.lorletix.settings"));
            if (launch.equals("{}")) {
                Delivery.waitFor(200);
            }
        }
        assertTrue(launch, launch.startsWith("{\"launch_intent_uri\": \"intent:"));
        String windows = (String) Delivery.call(binder, IFACE, "queryAction",
                Arrays.asList("horizonos.appcontext.VOLUMETRIC_WINDOW_TOKEN", "any"));
        assertEquals("{\"volumetric_windows\":[]}", windows);
        assertEquals("{}", Delivery.call(binder, IFACE, "queryAction", Arrays.asList("horizonos.appcontext.OTHER", "x")));
    }

    @Test
    public void dispatchActionRunsTheActionsExecutor() throws Exception {
        Object service = Class.forName(IFACE + "$Stub").getMethod("asInterface", IBinder.class).invoke(null, binder);
        // UPDATE_BRIGHTNESS has fbid 16 in the action catalog.
        Class.forName(IFACE).getMethod("dispatchAction", Intent.class, String.class, long.class)
                .invoke(service, new Intent("horizonos.appactions.settings.UPDATE_BRIGHTNESS").putExtra("param1", 55), "{}", 16L);
        assertEquals("55", Settings.Global.getString(app.getContentResolver(), "display_brightness"));
    }
}
