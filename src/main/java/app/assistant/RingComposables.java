package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The assistant's ring: a circle that pulses with the voice level while active, and the small
 * indicator shown under a card. Both draw behind an empty node of their size.
 */
public final class RingComposables {
    /** The ring's size in dp. */
    public static final float RING_SIZE = 48.0F;
    /** The indicator's size in dp. */
    public static final float INDICATOR_SIZE = 12.0F;

    private RingComposables() {
    }

    /** Slots: modifier 0x6, ringState 0x30, voiceLevel 0x180; $default bit 1 marks the modifier omitted. */
    public static void animatedRing(Composer composer, Modifier2 modifier, RingState ringState, float voiceLevel, int changed, int defaults) {
        composer.startRestartGroup(1186722870);
        Modifier2 ringModifier = (defaults & 1) != 0 ? Modifier2.Companion : modifier;
        emitRing(composer, Dimensions.size(ringModifier, RING_SIZE), ringState, voiceLevel);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                animatedRing((Composer) c, modifier, ringState, voiceLevel, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** The indicator under a card while the ring is active. */
    public static void ringIndicator(Composer composer, Modifier2 modifier, RingState ringState, float voiceLevel, int changed, int defaults) {
        composer.startRestartGroup(-1204093355);
        Modifier2 indicatorModifier = (defaults & 1) != 0 || modifier == null ? Modifier2.Companion : modifier;
        emitRing(composer, Dimensions.size(indicatorModifier, INDICATOR_SIZE), ringState, voiceLevel);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                ringIndicator((Composer) c, modifier, ringState, voiceLevel, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** An empty node drawing the ring: at rest a thin circle, active a disc scaled by the voice level. */
    private static void emitRing(Composer composer, Modifier2 modifier, RingState ringState, float voiceLevel) {
        boolean idle = ringState == RingIdle.INSTANCE;
        float level = Math.max(0.0F, Math.min(1.0F, voiceLevel));
        kotlin.jvm.functions.Function1<Object, Object> draw = scope -> {
            BrushScope brushScope = (BrushScope) scope;
            long size = brushScope.size();
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) size);
            float radius = Math.min(width, height) / 2.0F * (idle ? 1.0F : 0.6F + 0.4F * level);
            long center = ((long) Float.floatToRawIntBits(width / 2.0F) << 32) | (Float.floatToRawIntBits(height / 2.0F) & 0xFFFFFFFFL);
            brushScope.drawCircle(PaintBrush.solid(Colors.of(0xFFFFFFFF)), null, idle ? new Stroke(2.0F, 4.0F, 1, 0) : null, radius, 1.0F, 3, center);
            return Unit.INSTANCE;
        };
        ElementNode.emit(composer, null, modifier.then(new FunctionElement(draw)));
    }
}
