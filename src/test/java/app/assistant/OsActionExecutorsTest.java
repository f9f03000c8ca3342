package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** The OS-action executors' own rules: what they write or start, and their error paths. */
@RunWith(RobolectricTestRunner.class)

public class OsActionExecutorsTest {
    private Application app;

    @Before
    public void bindSettingsProvider() {
        app = RuntimeEnvironment.getApplication();
        AppContext.application = app;
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ActionContextBuilder.SERVICE_ACTION).setPackage(ActionContextBuilder.SERVICE_PACKAGE),
                new ComponentName(ActionContextBuilder.SERVICE_PACKAGE, SettingsProviderService.class.getName()),
                new SettingsProviderService(app));
    }

    private String setting(String name) {
        return Settings.Global.getString(app.getContentResolver(), name);
    }

    @Test
    public void brightnessIsClampedToTheSupportedRange() {
        UpdateBrightnessExecutor executor = new UpdateBrightnessExecutor();
        assertSame(Unit.INSTANCE, executor.execute(new Intent().putExtra("param1", 40)));
        assertEquals("40", setting("display_brightness"));
        executor.execute(new Intent().putExtra("param1", 150));
        assertEquals("99", setting("display_brightness"));
        executor.execute(new Intent().putExtra("param1", -5));
        assertEquals("0", setting("display_brightness"));
    }

    @Test
    public void brightnessWithoutExtrasFails() {
        assertTrue(new UpdateBrightnessExecutor().execute(new Intent()) instanceof ActionResult);
        assertNull(setting("display_brightness"));
    }

    @Test
    public void callVolumeIsWrittenToItsSetting() {
        assertSame(Unit.INSTANCE, new UpdateCallVolumeExecutor(app).execute(new Intent().putExtra("param1", 7)));
        assertEquals("7", setting("sound_call_volume"));
    }
}
