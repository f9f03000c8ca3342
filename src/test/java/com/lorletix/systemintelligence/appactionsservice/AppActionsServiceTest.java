package com.lorletix.systemintelligence.appactionsservice;

import static org.junit.Assert.assertTrue;

import app.assistant.AppFunctionsFactory;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-actions registry lists other apps' app functions and XML actions, and runs the functions. */
@RunWith(RobolectricTestRunner.class)
public class AppActionsServiceTest {
    private static final String BIND = "bind com.lorletix.systemintelligence.appactionsservice.AppActionsService"
            + " --interface com.lorletix.systemintelligence.appactions.IAppActionsService --call ";

    /** The process ends with the test: its device-config client no longer counts as in use. */
    @After
    public void releaseTheDeviceConfigClient() {
        AppFunctionsFactory.getDeviceConfigClient(RuntimeEnvironment.getApplication()).release();
    }

    @Test
    public void anotherAppsFunctionsAreListedAndRunWithTheirParameters() throws Exception {
        String forecast = "{\"actionName\":\"appfunction://getForecast\",\"parameters\":[{\"name\":\"city\","
                + "\"value\":{\"basicValue\":{\"valueType\":3,\"stringValue\":\"Paris\"}}}]}";
        String args = "--grant android.permission.EXECUTE_APP_FUNCTIONS"
                + " --app-function com.lorletix.weather/getForecast=forecast=sunny --app-function com.lorletix.weather/getAlerts"
                + " --app-actions com.lorletix.weatherwidget=src/test/resources/appactions/weather-actions.xml "
                + BIND + "getActionSchemas null 0 --then " + BIND + "getResources null 0 --then " + BIND + "executeAction "
                + forecast + " --then " + BIND + "executeAction {\"actionName\":\"appfunction://getAlerts\"}"
                + " --then " + BIND + "executeAction {\"actionName\":\"no.such.action\"}";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(args.split(" "), new PrintStream(bytes, true));
        String out = bytes.toString();
        String schemas = out.substring(out.indexOf("== getActionSchemas returned"), out.indexOf("== getResources returned"));
        assertTrue(out, schemas.contains("appfunction://getForecast") && schemas.contains("appfunction://getAlerts"));
        assertTrue(out, out.contains("== getResources returned\n[{\"actionType\":\"com.lorletix.weatherwidget\","
                + "\"schemaId\":\"com.lorletix.weather.CURRENT_CONDITIONS\""));
        assertTrue(out, out.contains("== executeAction returned\n{\"forecast\":\"sunny\"}"));
        assertTrue(out, out.contains("com.lorletix.weather/getForecast {city=Paris}"));
        assertTrue(out, out.contains("== executeAction returned\nerror: AppFunctionError(errorCode=1003"));
        assertTrue(out, out.contains("== executeAction returned\nerror: unknown action no.such.action"));
    }
}
