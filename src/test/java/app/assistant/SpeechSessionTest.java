package app.assistant;

import static org.junit.Assert.assertTrue;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An app asks the assistant, through IAssistantService, to speak two texts with the audio
 * returned; each goes to the TTS server's speak endpoint (the local stand-in), and the app gets the
 * audio of each text.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechSessionTest {
    @Test
    public void twoSpeakRequestsReturnTheAudioOfEachText() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[] {"sdk", "com.lorletix.assistant.service.AssistantService", "--account", "tok",
                "--user", "1004", "--tts", "-e", "returnAudio:bool=true", "subscribe:TTSSpeechAudioMessage",
                "post:TTSSpeechMessage?message=hello", "until:TTSSpeechAudioMessage",
                "post:TTSSpeechMessage?message=good morning", "until:TTSSpeechAudioMessage"}, new PrintStream(bytes, true));
        String out = bytes.toString();
        for (String text : new String[] {"hello", "good morning"}) {
            int request = out.indexOf("text=" + text + " voice=");
            assertTrue(out, request > 0);
            String audio = out.substring(out.indexOf("-> ", request) + 3, out.indexOf('\n', request)).trim();
            assertTrue(out, out.contains("onMessage TTSSpeechAudioMessage {audioData=" + audio + ","));
        }
        // No voices of the user are served: the default voice.
        assertTrue(out, out.contains("text=hello voice=standard-voice "));
    }

    @Test
    public void theUsersSelectedVoiceOfTheDeviceLocaleSpeaks() throws Exception {
        File rows = File.createTempFile("personas", ".json");
        rows.deleteOnExit();
        Files.write(rows.toPath(), ("{\"1004\": [{\"persona_id\": \"fr_voice.2\", \"locale\": \"fr_FR\", \"selected\": 1},"
                + "{\"persona_id\": \"nextgen_en_US.58\", \"locale\": \"en_US\", \"selected\": 0},"
                + "{\"persona_id\": \"calm_en_US.7\", \"locale\": \"en_US\", \"selected\": 1}]}").getBytes());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[] {"sdk", "com.lorletix.assistant.service.AssistantService", "--account", "tok",
                "--user", "1004", "--tts", "--tts-personas", rows.getPath(), "-e", "returnAudio:bool=true",
                "subscribe:TTSSpeechAudioMessage", "post:TTSSpeechMessage?message=hello", "until:TTSSpeechAudioMessage"},
                new PrintStream(bytes, true));
        assertTrue(bytes.toString(), bytes.toString().contains("text=hello voice=calm_en_US.7 "));
    }

    @Test
    public void aSpeechRequestThatFailsEndsTheSpeech() throws Exception {
        // Without a TTS server, the speak request fails.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[] {"sdk", "com.lorletix.assistant.service.AssistantService", "--account", "tok",
                "--user", "1004", "subscribe:TTSSpeechStateMessage", "post:TTSSpeechMessage?message=hello",
                "until:TTSSpeechStateMessage"}, new PrintStream(bytes, true));
        assertTrue(bytes.toString(), bytes.toString().contains("TTSSpeechStateMessage {subscriberKey="));
        assertTrue(bytes.toString(), bytes.toString().contains("speechState=SPEECH_ENDING}"));
    }
}
