package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.assistant.clientplatform.keyboard.commonmodules.UserInput;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypeaheadTextTest {
    @Test
    public void queryContextSplitsTheWordBeingTypedOffItsSentence() {
        QueryContext query = new QueryContext("Hi there. #wor", "com.example.chat", null, true);
        assertEquals("wor", query.currentWord);
        assertEquals("#", query.prefix);
        assertEquals("Hi there.", query.followingText);

        QueryContext address = new QueryContext("go to example.c", "com.lorletix.browser", "/ [^ ]*$/", false);
        assertEquals("example.c", address.currentWord);
    }

    @Test
    public void typoModelPrefersTheCloserWordAndCompletesPrefixes() {
        MapConverter model = new MapConverter();
        model.weightA = Math.log10(0.06);
        model.weightB = 0.0;
        model.weightC = Math.log10(0.01);
        model.stats = new ModelStats();
        model.stats.weightD = Math.log10(0.17);
        model.stats.weightE = -2.0;
        UserInput input = new UserInput();
        input.text = "teh";
        double swapped = MapConverter.convert(input, null, model, "the", false);
        double unrelated = MapConverter.convert(input, null, model, "dog", false);
        assertTrue(swapped > unrelated);
        input.text = "hel";
        assertEquals(-2.0, MapConverter.convert(input, null, model, "hello", false), 1e-9);
    }

    @Test
    public void suggestionIndexFindsWordsByPrefixIgnoringCase() {
        SuggestionIndex index = new SuggestionIndex(CaseMode.LOWER_CASE);
        index.addWord("Hello", 0);
        index.addWord("help", 1);
        index.addWord("world", 2);
        List<Map.Entry<String, Integer>> found = index.lookupPrefix("HEL");
        assertEquals(2, found.size());
        assertEquals("hello", found.get(0).getKey());
        assertEquals(Integer.valueOf(1), found.get(1).getValue());
    }
}
