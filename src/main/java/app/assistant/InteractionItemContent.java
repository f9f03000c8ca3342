package app.assistant;

import com.lorletix.assistant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The actions of an activity-log item, at the end of its header row: play or pause its recorded
 * audio (when it has some; playLabel says which, "Play" or "Pause"), and rate its response with a
 * thumbs up or down. A tap passes the action's code to onAction; the codes are those of the
 * actions' bodies (SwitchRunnable 30 thumbs up, 31 thumbs down, 32 play or pause). The given
 * rating is shown highlighted. Nothing is clickable while enabled is false.
 */
public final class InteractionItemContent {
    public static final int THUMBS_UP = 30;
    public static final int THUMBS_DOWN = 31;
    public static final int PLAY = 32;
    private static final int KEY = 0x3c0f5a11;
    private static final long HIGHLIGHT = Colors.of(0xFF0A84FF);

    private InteractionItemContent() {
    }

    public static void render(Composer composer, InteractionLogItem item, String playLabel, Function1 onAction, int changed, boolean enabled) {
        composer.startRestartGroup(KEY);
        ComposerImpl impl = (ComposerImpl) composer;
        MeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(null, 8.0F), composer, AlignmentSpecs.VerticalCenter, 0);
        ComposerImpl.createNode(composer, impl, NodeConstants.nodeFactory);
        ComposeUpdater.setValue(composer, rowPolicy, NodeConstants.setPolicy);
        ComposeUpdater.setValue(composer, Modifier2.Companion, ComposeNodeUtils.setModifier);
        String audioUrl = item.audioUrl;
        if (audioUrl != null && audioUrl.length() != 0) {
            composer.startReplaceableGroup(-1);
            boolean playing = "Pause".equals(playLabel);
            action(composer, playing ? R.drawable.oc_icon_pause_filled_24 : R.drawable.oc_icon_play_filled_24, playLabel, onAction, PLAY, Colors.UNSPECIFIED, enabled);
        } else {
            composer.startReplaceableGroup(-2);
        }
        ComposerImpl.end(impl, false);
        Boolean liked = item.liked;
        action(composer, R.drawable.oc_icon_thumbs_up_filled_24, "Thumbs up", onAction, THUMBS_UP,
                Boolean.TRUE.equals(liked) ? HIGHLIGHT : Colors.UNSPECIFIED, enabled);
        action(composer, R.drawable.oc_icon_thumbs_down_filled_24, "Thumbs down", onAction, THUMBS_DOWN,
                Boolean.FALSE.equals(liked) ? HIGHLIGHT : Colors.UNSPECIFIED, enabled);
        ComposerImpl.end(impl, true);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ignored) -> {
                render((Composer) c, item, playLabel, onAction, changed | 1, enabled);
                return Unit.INSTANCE;
            };
        }
    }

    private static void action(Composer composer, int icon, String description, Function1 onAction, int code, long tint, boolean enabled) {
        FloatSupplier onClick = () -> onAction.invoke(code);
        Modifier2 modifier = Dimensions.size(Modifier2.Companion, 24.0F)
                .then(new ClickModifier(null, null, new Role(0), onClick, enabled));
        IconPainter.paint(composer, modifier, new IconPainter(icon), description, 1.0F, 0, 0, tint);
    }
}
