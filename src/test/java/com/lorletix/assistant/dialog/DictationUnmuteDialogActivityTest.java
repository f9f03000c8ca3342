package com.lorletix.assistant.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorletix.assistant.config.AssistantDeviceSettings;
import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.vrshell.privateipc.entity.layer.LayerClipping;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dictation unmute dialog; unmute turns the assistant's microphone mute off, cancel leaves it. */
@RunWith(RobolectricTestRunner.class)
public class DictationUnmuteDialogActivityTest {
    @Before
    public void setUp() {
        Delivery.hosts();
        AssistantDeviceSettings.INSTANCE.setMicMuted(true);
    }

    @Test
    public void unmuteTurnsTheMuteOffAndClosesTheDialog() {
        DictationUnmuteDialogActivity activity = Delivery.startActivity(DictationUnmuteDialogActivity.class, new Intent());
        assertTrue(Delivery.click(activity, "Unmute"));
        assertFalse(AssistantDeviceSettings.INSTANCE.isMicMuted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelLeavesTheMicrophoneMuted() {
        DictationUnmuteDialogActivity activity = Delivery.startActivity(DictationUnmuteDialogActivity.class, new Intent());
        assertTrue(Delivery.click(activity, "Cancel"));
        assertTrue(AssistantDeviceSettings.INSTANCE.isMicMuted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theShellClipsTheWindowToTheDialog() {
        DictationUnmuteDialogActivity activity = Delivery.startActivity(DictationUnmuteDialogActivity.class, new Intent());
        Delivery.settle();
        List<LayerClipping> clippings = Delivery.layerService.getClippings();
        assertFalse(clippings.isEmpty());
        LayerClipping last = clippings.get(clippings.size() - 1);
        int height = activity.getWindow().getDecorView().getHeight();
        // The clip is the dialog in the middle of the window, not the whole window.
        assertTrue(last.top > 0 && last.bottom < height);
        assertEquals(height - last.bottom, last.top, 1.0F);
    }
}
