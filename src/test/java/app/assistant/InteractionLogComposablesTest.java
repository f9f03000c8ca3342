package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An activity-log item as the log shows it: its texts, its references, and its actions' codes. */
@RunWith(RobolectricTestRunner.class)
public class InteractionLogComposablesTest {
    private final List<Object> actions = new ArrayList<>();

    private AndroidComposeView show(InteractionLogItem item, boolean enabled) {
        AndroidComposeView view = new AndroidComposeView(RuntimeEnvironment.getApplication());
        Function1<Object, Object> onAction = code -> {
            actions.add(code);
            return Unit.INSTANCE;
        };
        view.setContent((Function2<Object, Object, Object>) (composer, changed) -> {
            InteractionLogComposables.renderInteractionItem((Composer) composer, item, "Play", onAction, 0, enabled);
            return Unit.INSTANCE;
        });
        return view;
    }

    private static InteractionLogItem item(String audioUrl) {
        Turn reference = new Turn("Weather today", "https://weather.example/today", "weather.example/today",
                "Weather today", "Sunny", false);
        return new InteractionLogItem(null, null, "log-1", "interaction-1", "what is the weather", "It is sunny",
                null, "", audioUrl, null, "1700000000000", "what is the weather", null, null, "Sunny all day",
                Arrays.asList(reference), false, false);
    }

    private static List<String> texts(ElementNode node, List<String> out) {
        Text.TextElement text = node.findElement(Text.TextElement.class);
        if (text != null) {
            out.add(String.valueOf(text.text));
        }
        for (ElementNode child : node.children) {
            texts(child, out);
        }
        return out;
    }

    @Test
    public void showsTheQuotedRequestCaptionReferenceAndTimeOfTheItem() {
        List<String> shown = texts(show(item(null), true).root, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("\"what is the weather\""));
        assertTrue(shown.toString(), shown.contains("Sunny all day"));
        assertTrue(shown.toString(), shown.contains("Weather today"));
        assertTrue(shown.toString(), shown.contains("weather.example/today"));
        // The timestamp (milliseconds since the epoch) is shown as a date, not as the number.
        assertFalse(shown.toString(), shown.contains("1700000000000"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("2023")));
    }

    @Test
    public void actionsPassTheirCodesAndPlayIsOfferedOnlyWithAudio() {
        AndroidComposeView withoutAudio = show(item(null), true);
        assertFalse(withoutAudio.performClick("Play"));
        assertTrue(withoutAudio.performClick("Thumbs up"));
        assertTrue(withoutAudio.performClick("Thumbs down"));
        assertTrue(show(item("https://audio.example/1.mp3"), true).performClick("Play"));
        assertEquals(Arrays.asList(30, 31, 32), actions);
        assertFalse(show(item(null), false).performClick("Thumbs up"));
        assertEquals(3, actions.size());
    }
}
