package app.assistant;

import com.lorletix.assistant.metaai.nux.MetaAINUXActivity;

/** The assistant's first-run content: the flow of viewState, shown by NuxHost, in controller's window. */
public final class AssistantViewsKt {
    private static final int KEY = 0x4e5a1c3c;

    private AssistantViewsKt() {
    }

    public static void AssistantContent(Composer composer, MetaAINUXActivity controller, AssistantViewState viewState, int changed) {
        composer.startRestartGroup(KEY);
        NuxHostKt.NuxHost(composer, viewState, 0);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CompositionLambda(viewState, controller, changed, 1);
        }
    }
}
