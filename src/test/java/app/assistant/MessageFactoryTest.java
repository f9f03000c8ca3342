package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageFactoryTest {
    private Object decode(String type, Bundle bundle) throws Exception {
        Class<? extends ArgsCreator> decoder = new MessageFactory().messageClasses.get(type);
        return decoder == null ? null : decoder.newInstance().fromBundle(bundle);
    }

    /** A dictation start carries the client's configuration; what it leaves out keeps the defaults. */
    @Test
    public void startDictationReadsItsConfiguration() throws Exception {
        Bundle configuration = new Bundle();
        configuration.putBoolean("multiphrase", true);
        configuration.putString("input_type", "TEXT_EMAIL");
        Bundle bundle = new Bundle();
        bundle.putBundle("configuration", configuration);
        ConfigurationCreator start = (ConfigurationCreator) decode("StartDictationMessage", bundle);
        assertTrue(start.configuration.multiPhrase);
        assertEquals("TEXT_EMAIL", start.configuration.inputType);
        assertEquals(5000, start.configuration.nonSpeechTimeoutMs);
    }
}
