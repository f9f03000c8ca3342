package app.assistant;

/**
 * The effects of the first-run screens: the view model's body id (AssistantSuspendLambda) for
 * viewState, remembered at the call site, to launch as the screen is shown.
 */
public final class EffectLambdas {
    private EffectLambdas() {
    }

    public static AssistantSuspendLambda remember(Composer composer, AssistantViewState viewState, int id) {
        AssistantSuspendLambda effect = AssistantSuspendLambda.newInstance(viewState, null, id);
        composer.updateRememberedValue(effect);
        return effect;
    }
}
