package app.assistant;

import androidx.compose.runtime.MutableState;

import java.util.Collections;
import java.util.List;

/** The parts the first-run screens make their content of. */
public final class NuxContentFactory {
    private NuxContentFactory() {
    }

    /** text, with each of links in it a link that runs action. */
    public static AnnotatedText linkedText(Composer composer, Object action, String text, List links) {
        return NuxComposablesKt.highlightMatches(composer, text, Collections.singletonList(new Rule(action, links)));
    }

    /** The picture of a screen, from its URL. */
    public static NuxAction illustration(String url) {
        return new BackgroundContent(Dimensions.fillMaxSize, new UrlModel(url), null);
    }

    /** The step progress of the screen whose state (a ContentState) uiState holds. */
    public static ProgressState progress(MutableState uiState) {
        return AssistantViewState.progressOf((ContentState) uiState.getValue());
    }
}
