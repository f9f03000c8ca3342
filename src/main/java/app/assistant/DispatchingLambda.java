/*
 * A two-argument function object that renders one of several screens or log pieces, chosen by an
 * integer kind, using a target object and an int argument fixed at construction. create stores a
 * new instance as a recompose scope's block. On each invoke, the two incoming arguments become a
 * Composer, the target is cast to the type the chosen kind expects, and the argument is converted
 * before each call.
 */
package app.assistant;

import kotlin.Unit;

public final class DispatchingLambda extends FunctionBase implements ContentSlot {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * The parameter order is (argument, kind, target), unlike create's (target, argument, kind),
     * so each caller must match the signature it uses.
     */
    public DispatchingLambda(int argument, int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public static void create(RecomposeScopeImpl d, Object t, int a, int k) {
        d.block = new DispatchingLambda(a, k, t);
    }

    // Dispatches to the content selected by kind, passing the target as its argument.
    @Override
    public final Object invoke(Object a, Object b) {
        int k = this.kind;
        Composer s = BoxedFlags.castToTracker(a, b);
        Object t = this.target;
        // Kinds 0 to 9 each have their own branch, and any other value takes the fallback screen.
        // A target whose type does not fit the branch fails with ClassCastException at the cast.
        switch (k) {
            case 0:
                ((ComposableContent) t).compose(s, DurationMapper.toDuration(this.argument));
                break;
            case 1:
                InteractionLogComposables.renderTurn(s, (InteractionTurn) t, DurationMapper.toDuration(this.argument));
                break;
            case 2:
                InteractionLogComposables.renderItemList(s, (InteractionLogItem) t, DurationMapper.toDuration(this.argument));
                break;
            case 3:
                HomeScreenKt.HomeScreenContent(s, (AssistantViewState) t, DurationMapper.toDuration(this.argument));
                break;
            case 4:
                LoadingScreenKt.LoadingScreenContent(s, (AssistantViewState) t, DurationMapper.toDuration(this.argument));
                break;
            case 5:
                PrivacyPolicyScreenKt.PrivacyPolicyBackButton(s, (AssistantViewState) t, DurationMapper.toDuration(this.argument));
                break;
            case 6:
                TutorialNuxKt.TutorialScreenContent(s, (AssistantViewState) t, DurationMapper.toDuration(this.argument));
                break;
            case 7:
                VoiceRecordingsScreenKt.VoiceRecordingsOptInButtons(s, (AssistantViewState) t, DurationMapper.toDuration(this.argument));
                break;
            case 8:
                SettingsScreenKt.SettingsScreenContent(s, (AssistantViewState) t, DurationMapper.toDuration(this.argument));
                break;
            case 9:
                HelpScreenKt.HelpScreenContent(s, (AssistantViewState) t, DurationMapper.toDuration(this.argument));
                break;
            default:
                FallbackScreenKt.FallbackScreenContent(s, (AssistantViewState) t, DurationMapper.toDuration(this.argument));
                break;
        }
        // Returns Unit, as a Kotlin function with no result must.
        return Unit.INSTANCE;
    }
}
