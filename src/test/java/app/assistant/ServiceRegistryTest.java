package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The NUX's activation (AssistantSuspendLambda 42) starts the app's own service; an intent for another package is not sent. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {
    @Test
    public void launchStartsTheServiceOfItsOwnPackageOnly() {
        Application app = RuntimeEnvironment.getApplication();
        Intent activate = new Intent("com.lorletix.assistant.ACTIVATE_ASSISTANT").setPackage("com.lorletix.assistant")
                .putExtra("source", ActivationSource.NUX.getValue());
        assertTrue(HashUtils.getOrCreateRegistry().launch(app, activate));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.lorletix.assistant.ACTIVATE_ASSISTANT", started.getAction());
        assertEquals("NUX", started.getStringExtra("source"));

        Intent elsewhere = new Intent("com.lorletix.assistant.ACTIVATE_ASSISTANT").setPackage("com.example.other");
        assertFalse(HashUtils.getOrCreateRegistry().launch(app, elsewhere));
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
