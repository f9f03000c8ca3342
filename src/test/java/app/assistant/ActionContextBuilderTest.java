package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.lorletix.settings.SettingsProviderService;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings client against the OS settings provider (its stand-in keeps Settings.Global). */
@RunWith(RobolectricTestRunner.class)

public class ActionContextBuilderTest {
    private Application app;

    @Before
    public void bindProvider() {
        app = RuntimeEnvironment.getApplication();
        AppContext.application = app;
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ActionContextBuilder.SERVICE_ACTION).setPackage(ActionContextBuilder.SERVICE_PACKAGE),
                new ComponentName(ActionContextBuilder.SERVICE_PACKAGE, SettingsProviderService.class.getName()),
                new SettingsProviderService(app));
    }

    @Test
    public void writesReachTheProviderAndReadBack() {
        ActionContextBuilder client = new ActionContextBuilder();
        assertSame(Unit.INSTANCE, client.putInt("display_brightness", 40));
        assertEquals("40", Settings.Global.getString(app.getContentResolver(), "display_brightness"));
        assertEquals(40, client.getIntValue("display_brightness"));
        assertSame(Unit.INSTANCE, client.putBoolean("travel_mode_toggle", true));
        assertTrue(client.getValue("travel_mode_toggle"));
    }

    @Test
    public void missingSettingReadsAsUnset() {
        ActionContextBuilder client = new ActionContextBuilder();
        assertEquals(-1, client.getIntValue("no_such_setting"));
        assertFalse(client.getValue("no_such_setting"));
        assertTrue(client.getParam("no_such_setting") instanceof ActionResult);
        assertTrue(client.putInt(null, 1) instanceof ActionResult);
    }
}
