package com.lorletix.assistant.metaai.voiceselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.assistant.VoicePersona;

import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.assistant.launcher.TtsPersonasHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings opens voice selection, which lists the signed-in user's voices of the
 * device locale with the stored one marked; a voice chosen and saved is stored, and Cancel keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSelectionActivityTest {
    private static final String KEY = "assistant_voice_selection_persona";
    private static final String SETTINGS = "horizonos.content.action.LAUNCH_ASSISTANT_VOICE_SELECTION";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File rows;

    @Before
    public void setUp() throws Exception {
        rows = folder.newFile("personas.json");
        // The default voice, the voice selected for speech, a row without an id, another locale, another user.
        Files.write(rows.toPath(), ("{\"1001\": ["
                + "{\"persona_id\": \"nextgen_en_US.58\", \"locale\": \"en_US\", \"name\": \"Nova\", \"selected\": 0},"
                + "{\"persona_id\": \"calm_en_US.7\", \"locale\": \"en_US\", \"name\": \"Sage\", \"desc\": \"Calm\", \"selected\": 1},"
                + "{\"locale\": \"en_US\", \"name\": \"Nameless\", \"selected\": 0},"
                + "{\"persona_id\": \"fr_voice.2\", \"locale\": \"fr_FR\", \"name\": \"Claire\", \"selected\": 0}],"
                + "\"2002\": [{\"persona_id\": \"other_en_US.1\", \"locale\": \"en_US\", \"selected\": 1}]}").getBytes());
    }

    /** Settings' broadcast, then the activity that it started, shown. */
    private static VoiceSelectionActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(SETTINGS));
        Delivery.settle();
        return Delivery.startActivity(VoiceSelectionActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** The voices shown, by id, the marked one with a star. */
    private static List<String> shown(VoiceSelectionActivity activity) {
        List<String> ids = new ArrayList<>();
        for (Object voice : (List<?>) activity.viewModel.stateFlow.getValue()) {
            ids.add(((VoicePersona) voice).id + (((VoicePersona) voice).selected ? "*" : ""));
        }
        return ids;
    }

    @Test
    public void theChosenVoiceIsSavedAndShownMarkedAndCancelKeepsIt() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Delivery.run(new String[] {"broadcast", SETTINGS, "--account", "tok", "--user", "1001", "--network", "on",
                "--tts-personas", rows.getPath(), "--then", "click", "Play voice preview#2", "Save"}, new PrintStream(out, true));
        assertTrue(out.toString(), out.toString().contains("VoiceSelectionActivity finishing"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("calm_en_US.7", prefs.getString(KEY, null));

        VoiceSelectionActivity again = open();
        assertEquals(Arrays.asList("nextgen_en_US.58", "calm_en_US.7*"), shown(again));
        assertTrue(Delivery.click(again, "Play voice preview#1"));
        assertTrue(Delivery.click(again, "Cancel"));
        assertTrue(again.isFinishing());
        assertEquals("calm_en_US.7", prefs.getString(KEY, null));
    }

    @Test
    public void withNoVoiceStoredTheDefaultOneIsMarked() throws Exception {
        Delivery.account("tok");
        Delivery.user("1001");
        Delivery.network(true);
        TtsPersonasHost.serve(rows);
        assertEquals(Arrays.asList("nextgen_en_US.58*", "calm_en_US.7"), shown(open()));
    }
}
