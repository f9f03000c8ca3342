package app.assistant;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorletix.assistant.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The activity log screen: a title with the delete-all action (which asks before it deletes),
 * then the interactions of the log, newest first, each as {@link InteractionLogComposables}
 * renders it with its actions; a spinner while the log loads and nothing is shown yet, and a
 * line saying so when the log is empty.
 */
public final class ActivityLogScreenKt {
    private static final int KEY = 0x41c7e2d3;

    private ActivityLogScreenKt() {
    }

    public static void ActivityLogScreen(Composer composer, ActivityLogListScreenViewModel viewModel, ActivityLogActions actions, int changed) {
        composer.startRestartGroup(KEY);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        List items = (List) FlowCollectors.collectState(composer, viewModel.itemsState).getValue();
        boolean loading = Boolean.TRUE.equals(FlowCollectors.collectState(composer, viewModel.loadingState).getValue());
        InteractionLogItem playing = actions.playingItem;
        boolean isPlaying = Boolean.TRUE.equals(FlowCollectors.collectState(composer, actions.playingState).getValue());
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            remembered = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState confirmDelete = (MutableState) remembered;

        ComposeNodeUtils.startNode(composer, (ComposerImpl) composer, ColumnLayout.measurePolicy(new SpacedArrangement(null, 16.0F), composer, AlignmentSpecs.HorizontalStart, 0),
                Paddings.paddingAll(Modifier2.Companion.then(Dimensions.fillMaxSize), 24.0F));
        ComposeNodeUtils.startNode(composer, (ComposerImpl) composer, RowLayout.measurePolicy(Arrangement.SpaceBetween, composer, AlignmentSpecs.VerticalCenter, 0),
                Modifier2.Companion.then(Dimensions.fillMaxWidth));
        text(composer, context.getString(R.string.activity_log_title), 20.0F, R.attr.textPrimaryColor, null);
        boolean anyShown = false;
        for (Object item : items) {
            anyShown |= !((InteractionLogItem) item).deleted;
        }
        if (anyShown) {
            composer.startReplaceableGroup(1);
            text(composer, context.getString(R.string.activity_log_delete_all), 14.0F, R.attr.textLinkColor,
                    new SwitchRunnable(confirmDelete, 35, ComposedFunctions.NoInspectorInfo));
        } else {
            composer.startReplaceableGroup(2);
        }
        composer.endReplaceableGroup();
        ComposerImpl.end((ComposerImpl) composer, true);

        if (Boolean.TRUE.equals(confirmDelete.getValue())) {
            composer.startReplaceableGroup(3);
            text(composer, context.getString(R.string.activity_log_delete_confirm), 14.0F, R.attr.textPrimaryColor, null);
            ComposeNodeUtils.startNode(composer, (ComposerImpl) composer, RowLayout.measurePolicy(new SpacedArrangement(null, 16.0F), composer, AlignmentSpecs.VerticalCenter, 0), Modifier2.Companion);
            text(composer, context.getString(R.string.activity_log_delete), 14.0F, R.attr.textLinkColor,
                    new SwitchRunnable(confirmDelete, 34, viewModel));
            text(composer, context.getString(R.string.activity_log_cancel), 14.0F, R.attr.textLinkColor,
                    new SwitchRunnable(confirmDelete, 35, ComposedFunctions.NoInspectorInfo));
            ComposerImpl.end((ComposerImpl) composer, true);
        } else {
            composer.startReplaceableGroup(4);
        }
        composer.endReplaceableGroup();

        if (!anyShown) {
            composer.startReplaceableGroup(5);
            // Once all activity is deleted (ClearedState) the log is empty, though the delete's loading flag stays set.
            Object pending = viewModel.pendingState.getValue();
            if ((loading && pending != ClearedState.INSTANCE) || pending == ActivityLogListScreenViewModel.LOADING) {
                InteractionLogComposables.renderLoadingIndicator(composer, 0);
            } else {
                text(composer, context.getString(R.string.activity_log_empty), 14.0F, R.attr.textSecondaryColor, null);
            }
        } else {
            composer.startReplaceableGroup(6);
            for (Object element : items) {
                InteractionLogItem item = (InteractionLogItem) element;
                if (item.deleted) {
                    continue;
                }
                composer.startMovableGroup(7, item.id);
                boolean thisPlaying = isPlaying && playing != null && playing.equals(item);
                String playLabel = context.getString(thisPlaying ? R.string.activity_log_pause : R.string.activity_log_play);
                InteractionLogComposables.renderInteractionItem(composer, item, playLabel,
                        new LogItemActionHandler(item, actions), 0, !loading);
                composer.endMovableGroup();
            }
        }
        composer.endReplaceableGroup();
        ComposerImpl.end((ComposerImpl) composer, true);

        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                ActivityLogScreen((Composer) c, viewModel, actions, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** A line of text of size sp in a theme colour; clicking it runs onClick, when given. */
    private static void text(Composer composer, String text, float size, int colorAttr, Object onClick) {
        Modifier2 modifier = onClick != null
                ? Modifier2.Companion.then(new ClickModifier(null, null, new Role(0), onClick, true))
                : Modifier2.Companion;
        ComponentStyle style = new ComponentStyle(null, null, ComponentStyle.UNSPECIFIED, StyleFactory.sp(size),
                StyleFactory.sp(size * 1.4F), ComponentStyle.UNSPECIFIED, 0L);
        Text.render(composer, modifier, style, null, null, text, null, null, colorAttr, 0, 0, 0, 0, 0, 0, false);
    }
}
