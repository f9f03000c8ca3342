package app.assistant;

import static org.junit.Assert.assertEquals;

import com.lorletix.assistant.config.AssistantDeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The NUX's voice-recordings choice: recordings are kept only when all is kept, transcripts unless disabled. */
@RunWith(RobolectricTestRunner.class)
public class TranscriptControllerTest {
    @Test
    public void eachModeStoresWhatItKeeps() {
        AssistantDeviceSettings settings = new AssistantDeviceSettings();
        TranscriptController controller = new TranscriptController(settings);

        controller.setMode(TranscriptMode.ENABLE);
        assertEquals(true, settings.isVoiceRecordingStorageEnabled());
        assertEquals(true, settings.isVoiceTranscriptStorageEnabled());

        controller.setMode(TranscriptMode.TRANSCRIPTS_ONLY);
        assertEquals(false, settings.isVoiceRecordingStorageEnabled());
        assertEquals(true, settings.isVoiceTranscriptStorageEnabled());

        controller.setMode(TranscriptMode.DISABLE);
        assertEquals(false, settings.isVoiceRecordingStorageEnabled());
        assertEquals(false, settings.isVoiceTranscriptStorageEnabled());
    }
}
