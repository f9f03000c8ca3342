package com.lorletix.assistant.metaai.voiceselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.assistant.VoicePersona;

import com.lorletix.assistant.launcher.Delivery;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 107: the voice picker saves the chosen voice and finishes; cancelling finishes and keeps the stored voice. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSelectionActivityTest {
    private static final String KEY = "assistant_voice_selection_persona";

    /** The screen of a new activity, with voice id chosen in its model (no file lists the voices it offers). */
    private static VoiceSelectionActivity openChoosing(String id) {
        VoiceSelectionActivity activity = Delivery.startActivity(VoiceSelectionActivity.class, new Intent().putExtra("access_token", "tok"));
        activity.viewModel.personasState.setValue(Arrays.asList(new VoicePersona(id, id, id, null, null, true, false)));
        return activity;
    }

    @Test
    public void job107SaveStoresTheChosenVoiceAndCancelKeepsIt() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        VoiceSelectionActivity saved = openChoosing("gamma_en_US.3");
        assertTrue(Delivery.click(saved, "Save"));
        assertTrue(saved.isFinishing());
        assertEquals("gamma_en_US.3", prefs.getString(KEY, null));

        VoiceSelectionActivity cancelled = openChoosing("alpha_en_US.1");
        assertTrue(Delivery.click(cancelled, "Cancel"));
        assertTrue(cancelled.isFinishing());
        assertEquals("gamma_en_US.3", prefs.getString(KEY, null));
    }
}
