package app.assistant;

import com.lorletix.assistant.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * The bodies of the first-run screens, as composable lambdas (composer, changed) on their view
 * state: 29 the privacy policy's rows, 30 the voice recordings opt-in's rows.
 */
public final class ContentLambdas extends FunctionBase implements BinaryAction {
    public final AssistantViewState viewState;
    public final int kind;

    public ContentLambdas(AssistantViewState viewState, int kind) {
        super(2);
        this.viewState = viewState;
        this.kind = kind;
    }

    public static ContentLambdas of(AssistantViewState viewState, int kind) {
        return new ContentLambdas(viewState, kind);
    }

    @Override
    public Object invoke(Object first, Object changed) {
        Composer composer = (Composer) first;
        if (MiscUtils.toInt(changed) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 29:
                PrivacyPolicyScreenKt.PrivacyPolicyContent(composer, null,
                        rows(composer, R.string.nux_intro_text, R.string.nux_footer_text), 0, 1);
                break;
            case 30:
                VoiceRecordingsScreenKt.VoiceRecordingsOptInContent(composer, null,
                        rows(composer, R.string.nux_content_body, R.string.turn_on_prompt_yes_subtitle), 0, 1);
                break;
            default:
                throw new IllegalStateException("ContentLambdas kind " + kind);
        }
        return Unit.INSTANCE;
    }

    /** A block of text of each string resource. */
    private static List rows(Composer composer, int... resIds) {
        TextStyleSpan[] rows = new TextStyleSpan[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            rows[i] = new TextStyleSpan(StringResourcesKt.annotatedStringResource(composer, resIds[i]),
                    RememberStore.createNarrowStyle(composer), RememberStore.createDefaultStyle(composer), null, 4.0F);
        }
        return Arrays.asList(rows);
    }
}
