/*
 * Composable lambda over (composer, changed) that shows a card with primary and secondary text
 * inside a visibility wrapper driven by the given VisibleState. When it does not skip, it builds
 * enter and exit transitions from two theme integers. It then hands them, the state and a content
 * lambda over the modifier and both texts to DialogHelpers.show.
 */
package app.assistant;

import kotlin.Unit;

import com.lorletix.assistant.R;

public final class ResponseCardContent extends FunctionBase implements BinaryAction {
    public final VisibleState $visibleState;
    public final HeaderContent $header = null;
    public final Modifier2 $modifier;
    public final String $primaryText;
    public final String $secondaryText;

    public ResponseCardContent(VisibleState visibleState, Modifier2 modifier, String primaryText, String secondaryText) {
        super(2);
        this.$visibleState = visibleState;
        this.$modifier = modifier;
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // nothing changed: let the composer reuse the previous output
        if(StringUtil.changedBits(changedArg) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            VisibleState state1 = this.$visibleState;
            ResourceResolver resolver = ResourceResolver.INSTANCE;
            // The enter transition uses the PRIMARY shadow shape and the exit transition the
            // SECONDARY one. Both offsets are read from theme attributes through the composer on
            // every run, so theme changes take effect on the next run.
            AlphaTweenSpec enterSpec = SpecFactories.enterTransition(new ShadowOffset(ShadowShapes.PRIMARY, resolver.integer(composer, R.attr.cardEnterShadowOffset), 0));
            AlphaExitSpec exitSpec = SpecFactories.exitTransition(new ShadowOffset(ShadowShapes.SECONDARY, resolver.integer(composer, R.attr.cardExitShadowOffset), 0), 0f);
            Modifier2 modifier = this.$modifier;
            String primaryText = this.$primaryText;
            String secondaryText = this.$secondaryText;
            DialogHelpers.show(enterSpec, exitSpec, state1, composer, null, null, RememberRowKey.remember(composer, new TooltipContentLambda(modifier, primaryText, secondaryText), -129711489), 0x30000, 18);
        }

        // Returns Unit whether it skipped or composed.
        return Unit.INSTANCE;
    }
}
