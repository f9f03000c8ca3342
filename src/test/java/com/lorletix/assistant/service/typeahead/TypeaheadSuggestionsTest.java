package com.lorletix.assistant.service.typeahead;

import static org.junit.Assert.assertTrue;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A keyboard app subscribed to typeahead suggestions starts a typing session and posts what
 * it typed; the suggestions complete the word being typed from the vocabulary.
 */
@RunWith(RobolectricTestRunner.class)
public class TypeaheadSuggestionsTest {
    @Test
    public void postedTextsGetSuggestionsThatCompleteTheirLastWord() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(new String[]{"sdk", "com.lorletix.assistant.service.AssistantService", "--account", "tok",
                "--user", "1004", "subscribe:OnTypeaheadSuggestionMessage", "until:log=load_typeahead_end",
                "post:StartTypeaheadSessionMessage", "post:TextForTypeAheadMessage?inputText=hel",
                "until:TypeaheadSuggestionsCallback", "post:TextForTypeAheadMessage?inputText=I%20wor",
                "until:TypeaheadSuggestionsCallback"}, new PrintStream(bytes, true));
        String out = bytes.toString();
        assertTrue(out, out.matches("(?s).*onMessage TypeaheadSuggestionsCallback \\{[^\n]*suggestedWord=Hel[^\n]*otherSuggestions=Hel\\w*;Hel.*"));
        assertTrue(out, out.matches("(?s).*onMessage TypeaheadSuggestionsCallback \\{[^\n]*suggestedWord=wor[^\n]*otherSuggestions=wor\\w*;wor.*"));
    }
}
