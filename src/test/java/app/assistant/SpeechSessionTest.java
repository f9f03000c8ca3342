package app.assistant;

import static org.junit.Assert.assertTrue;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 62: an app asks the assistant, through IAssistantService, to speak two texts with the audio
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
    }
}
