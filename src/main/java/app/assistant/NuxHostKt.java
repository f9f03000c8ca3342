package app.assistant;

import androidx.compose.runtime.MutableState;

import com.lorletix.assistant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The first-run flow's screen host (the content of MetaAINUXActivity): the screen of the view
 * state's entry action, composed again whenever the flow moves on. ACTIVATION, PRIVACY_POLICY,
 * VOICE_RECORDINGS_OPT_IN and TUTORIAL have screens of their own; the others show their text and
 * buttons in the flow's layout, the message the flow shows now (INVOCATION's prompt) as their
 * title when there is one, and run the view model's entry-action body (21) as they are shown.
 */
public final class NuxHostKt {
    private static final int KEY = 0x4e5a1c3b;

    private NuxHostKt() {
    }

    public static void NuxHost(Composer composer, AssistantViewState viewState, int changed) {
        composer.startRestartGroup(KEY);
        MutableState uiState = FlowCollectors.collectState(composer, viewState.stateFlow);
        MutableState message = FlowCollectors.collectState(composer, viewState.message);
        ContentState state = (ContentState) uiState.getValue();
        composer.startMovableGroup(KEY + 1, state.entryAction);
        switch (state.entryAction) {
            case ACTIVATION:
                NuxScreensKt.TurnOnPrompt(composer, viewState, 0, 2, false);
                break;
            case PRIVACY_POLICY:
                PrivacyPolicyScreenKt.PrivacyPolicyBackButton(composer, viewState, 0);
                break;
            case VOICE_RECORDINGS_OPT_IN:
                VoiceRecordingsScreenKt.VoiceRecordingsOptInButtons(composer, viewState, 0);
                break;
            case TUTORIAL:
                TutorialNuxKt.TutorialScreenContent(composer, viewState, 0);
                break;
            default:
                MessageScreen(composer, viewState, state, (String) message.getValue());
                break;
        }
        composer.endMovableGroup();
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                NuxHost((Composer) c, viewState, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** A screen of text and buttons: what entry action state.entryAction shows and lets the user do. */
    private static void MessageScreen(Composer composer, AssistantViewState viewState, ContentState state, String message) {
        Object effect = composer.rememberedValue();
        if (effect == EmptyMarker.EMPTY) {
            effect = EffectLambdas.remember(composer, viewState, 21);
        }
        CommonHelpers.rememberEffect(composer, effect, state.entryAction);
        int title;
        ButtonState first = null;
        switch (state.entryAction) {
            case NO_INTERNET:
                title = R.string.meta_ai_requires_the_internet_to_respond_to_your_requests;
                first = button(composer, viewState, Options.Primary, R.string.turn_on_wifi, 8);
                break;
            case ENABLE_MICROPHONE:
                title = R.string.toast_microphone_muted;
                first = button(composer, viewState, Options.Primary, R.string.dictation_unmute_positive, 9);
                break;
            case ENABLE_WAKE_WORD:
                title = R.string.wake_word_body;
                first = button(composer, viewState, Options.Primary, R.string.tutorial_next, 10);
                break;
            case MVAN_USER:
                title = R.string.nux_account_not_supported;
                first = button(composer, viewState, Options.Primary, R.string.dialog_ok, 11);
                break;
            case WEB_CONTENT:
                title = R.string.nux_intro_link;
                first = button(composer, viewState, Options.Primary, R.string.privacy_policy_back, 12);
                break;
            default:
                title = R.string.nux_invocation_prompt;
                break;
        }
        ButtonState second = state.entryAction == EntryAction.WEB_CONTENT ? null
                : button(composer, viewState, Options.Secondary, R.string.turn_on_prompt_no, 1);
        // A timed message (ACTIVATION's, for a second) is its own screen's, not this one's title.
        String text = message != null && viewState.messageDurationMillis == null ? message : StringResourcesKt.stringResource(composer, title);
        NuxComposablesKt.NuxContent(composer, null, new AnnotatedText(text), null, first, second,
                AssistantViewState.progressOf(state), null, 0, 0x02 | 0x20 | 0x40 | (first == null ? 0x08 : 0) | (second == null ? 0x10 : 0));
    }

    /** A button labelled label that runs the view state's action kind (a NuxActionTask), remembered. */
    private static ButtonState button(Composer composer, AssistantViewState viewState, Options style, int label, int kind) {
        String text = StringResourcesKt.stringResource(composer, label);
        Object action = composer.rememberedValue();
        if (action == EmptyMarker.EMPTY) {
            action = NuxActionTask.scheduleTask(composer, viewState, kind);
        }
        return new ButtonState(style, null, text, text + " button", null, action, true);
    }
}
