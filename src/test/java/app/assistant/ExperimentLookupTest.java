package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorletix.assistant.launcher.Delivery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device settings read as the assistant's switches: unset is no value, numbers count as on/off. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentLookupTest {
    @Test
    public void settingsReadTypedAndAsSwitches() {
        ExperimentStore store = new ExperimentStore(RuntimeEnvironment.getApplication());
        assertNull(ExperimentLookup.getPair(store, "mr_meta_ai_assistant_enabled"));
        Delivery.setting("mr_meta_ai_assistant_enabled=1");
        assertEquals(Boolean.TRUE, ExperimentLookup.getPair(store, "mr_meta_ai_assistant_enabled").second);
        Delivery.setting("mr_meta_ai_assistant_enabled=false");
        assertEquals(Boolean.FALSE, ExperimentLookup.getPair(store, "mr_meta_ai_assistant_enabled").second);
        store.store.putInt("oculus_button_doublepress_behavior", 2);
        assertEquals(Integer.valueOf(2), store.store.getPair("oculus_button_doublepress_behavior").second);
    }
}
