package com.lorletix.systemintelligence.appactionsservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.assistant.AppFunctionsFactory;

import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.systemintelligence.appactions.ActionExecutionRequestParcelable;
import com.lorletix.systemintelligence.appactions.IAppActionsService$Stub$Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 69: the app-actions registry, bound by its action as the app binds it. */
@RunWith(RobolectricTestRunner.class)
public class AppActionsServiceTest {
    private Application app;

    @Before
    public void boot() {
        app = RuntimeEnvironment.getApplication();
        Delivery.hosts();
    }

    /** The process ends with the test: its device-config client no longer counts as in use. */
    @After
    public void releaseTheDeviceConfigClient() {
        AppFunctionsFactory.getDeviceConfigClient(app).release();
    }

    @Test
    public void theRegistryIsReadyAndAnswersAnUnknownActionWithItsError() throws Exception {
        IBinder[] bound = new IBinder[1];
        app.bindService(new Intent("com.lorletix.systemintelligence.appactions.AppActionsService").setPackage(app.getPackageName()),
                new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                        bound[0] = binder;
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                }, 1);
        Delivery.settle();
        IAppActionsService$Stub$Proxy registry = new IAppActionsService$Stub$Proxy();
        registry.remote = bound[0];
        assertTrue(registry.getServiceInfo(), registry.getServiceInfo().startsWith("AppActionsService ready=true"));
        ActionExecutionRequestParcelable request = new ActionExecutionRequestParcelable();
        request.actionName = "no.such.action";
        assertEquals("error: unknown action no.such.action", registry.executeAction(request));
    }
}
