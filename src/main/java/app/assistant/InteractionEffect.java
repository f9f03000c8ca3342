/*
 * Runs a composable effect that ties an interaction source to a shared mutable state and map.
 * observeInteractions checks its three inputs against the composer's slots and keeps one
 * InteractionEffectLambda until an input changes. It then registers a ScopeBlock so the composer
 * can re-run this group alone.
 */
package app.assistant;

import androidx.compose.runtime.MutableState;

import java.util.Map;

public abstract class InteractionEffect {
    public static final void observeInteractions(InteractionSource interactionSource, Composer composer, MutableState mutableState, Map map, int i) {
        int i2;
        Preconditions2.checkPair(interactionSource, mutableState);
        Preconditions2.checkIndex(map, 2);
        composer.startRestartGroup(-755623032);
        // i carries one changed field per argument: 6 for the source, 48 for the state, 384 for
        // the map. A zero field means the caller did not decide, so that argument is compared here
        // and the result is merged into i2.
        if ((i & 6) == 0) {
            i2 = CommonUtils.sizeWithRefV(composer, interactionSource) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= CommonUtils.sizeWithWideV(composer, mutableState);
        }
        if ((i & 384) == 0) {
            i2 |= CommonUtils.sizeWithPairX(composer, map);
        }
        // 147 covers values 1, 2, 16 and 128. Equal to 146 means value 1 is clear and the other
        // three are set; with the composer skipping, the body is then skipped.
        if ((i2 & 147) == 146 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The lambda counts as stale when the map check reports a change or the source field
            // (i2 & 14) equals 4; it is then rebuilt so it never captures an old source or map.
            boolean changed = CommonHelpers.changedMap(composer, map, StringUtil.maskedOr(i2 & 112, 32), (i2 & 14) == 4);
            Object nextSlot = composer.rememberedValue();
            if (changed || nextSlot == EmptyMarker.EMPTY) {
                nextSlot = new InteractionEffectLambda(map, interactionSource, mutableState, 17);
                composer.updateRememberedValue(nextSlot);
            }
            ValueHelpers.subscribeWithFunction(composer, nextSlot, interactionSource);
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the caller's original i, not i2, and only a non-null scope
            // receives it.
            endRestartGroup.block = new ScopeBlock(interactionSource, mutableState, map, i, 2);
        }
    }
}

/**
 * Restart block of {@link InteractionEffect#observeInteractions} (kind 2): replays it with the
 * same source, press state and key presses, and the caller's flags. It stands in this file
 * because it calls observeInteractions.
 */
final class ScopeBlock extends FunctionBase implements BinaryAction {
    final InteractionSource interactionSource;
    final MutableState pressInteraction;
    final Map keyPresses;
    /**
     * The caller's flags, passed through ChangedFlags.changedFlags before each replay.
     */
    final int changed;
    final int kind;

    ScopeBlock(InteractionSource interactionSource, MutableState pressInteraction, Map keyPresses, int changed, int kind) {
        super(2);
        this.interactionSource = interactionSource;
        this.pressInteraction = pressInteraction;
        this.keyPresses = keyPresses;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind != 2) {
            throw new IllegalStateException("ScopeBlock kind " + kind + " has no body in this build");
        }
        InteractionEffect.observeInteractions(interactionSource, (Composer) composer, pressInteraction, keyPresses, ChangedFlags.changedFlags(changed));
        return kotlin.Unit.INSTANCE;
    }
}
