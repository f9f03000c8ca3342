package com.lorletix.assistant.service.typeahead;

import static org.junit.Assert.assertTrue;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An app subscribes to typeahead suggestions through IAssistantService; the first
 * subscriber loads the typeahead, and once the last one leaves the next subscriber loads it again.
 */
@RunWith(RobolectricTestRunner.class)
public class OculusTypeaheadProviderTest {
    @Test
    public void firstSubscriberLoadsTheTypeaheadAgainAfterTheLastLeft() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[]{"sdk", "com.lorletix.assistant.service.AssistantService", "--account", "tok",
                "--user", "1004", "subscribe:OnTypeaheadSuggestionMessage",
                "until:log=load_typeahead_end", "unsubscribe:OnTypeaheadSuggestionMessage",
                "subscribe:OnTypeaheadSuggestionMessage", "until:log=load_typeahead_start"}, new PrintStream(bytes, true));
        String out = bytes.toString();
        int left = out.indexOf("Unsubscribing:");
        assertTrue(out, left > 0 && out.indexOf("load_typeahead_end") > 0 && out.indexOf("load_typeahead_end") < left);
        assertTrue(out, out.indexOf("load_typeahead_start", left) > 0);
    }
}
