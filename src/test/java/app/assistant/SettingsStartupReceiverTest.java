package app.assistant;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lorletix.assistant.config.AssistantDeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A headset mount stores the (empty) assistant settings JSON; other actions leave it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStartupReceiverTest {
    @Test
    public void mountStoresTheEmptySettingsList() {
        SettingsReceiver receiver = new SettingsReceiver();
        AssistantDeviceSettings.assistantSettingsJson = "";
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("com.lorletix.intent.action.OTHER"));
        assertEquals("", AssistantDeviceSettings.assistantSettingsJson);
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.lorletix.intent.action.MOUNT_STATE_CHANGED").putExtra("state", true));
        assertEquals("{\"settings\":[]}", AssistantDeviceSettings.assistantSettingsJson);
        assertEquals("com.lorletix.intent.action.MOUNT_STATE_CHANGED", receiver.intentFilter().getAction(0));
    }
}
