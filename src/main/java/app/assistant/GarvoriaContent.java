/*
 * Builds a view-backed layout for a Garvoria payload, with a test tag, and stores a restart block
 * on the scope when one is returned. It derives dirty bits for the payload and the modifier, and
 * skips when neither changed and the composer allows skipping. Otherwise it remembers, in a fixed
 * slot order, a surface controller holder, a provider holder that yields a QuickPerformanceLogger,
 * a boolean state starting false, a logger callback and a subscriber. It then passes a view
 * factory built from these to Layouter.layout.
 */
package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.facebook.quicklog.QuickPerformanceLogger;

import kotlin.jvm.functions.Function1;

public abstract class GarvoriaContent {
    /**
     * Shows a Garvoria payload in a layout tagged "garvoria_content_view". Bit 0 of $default covers
     * garvoriaPayload and bit 1 covers modifier.
     */
    public static final void showGarvoriaContent(Composer composer, Modifier2 modifier2, String garvoriaPayload, int $changed, int $default) {
        Modifier2 modifier = modifier2;
        Preconditions2.checkNotNull(garvoriaPayload, 0);
        composer.startRestartGroup(172899018);
        int dirty;
        // A defaulted payload sets both bits of its field (6). If the caller left that field
        // clear, the composer compares the payload and its result is ORed into $changed; otherwise
        // $changed is used as given.
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = CommonUtils.sizeWithRefV(composer, garvoriaPayload) | $changed;
        } else {
            dirty = $changed;
        }
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= CommonUtils.sizeWithWideV(composer, modifier2);
        }
        // Mask 19 selects bit 0, bit 1 (payload) and bit 4 (modifier). Only 18, meaning both low
        // bits are set and bit 0 is clear, allows skipping.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier2.Companion;
            }
            // Each rememberedValue call reads the next slot, so these blocks must keep their
            // order; swapping two would cast one stored object as another.
            Object controllerHolder = composer.rememberedValue();
            Object empty = EmptyMarker.EMPTY;
            if (controllerHolder == empty) {
                controllerHolder = new SurfaceControllerHolder(0);
                ComposerImpl.updateValue(composer, controllerHolder);
            }
            SurfaceControllerHolder controller = (SurfaceControllerHolder) controllerHolder;
            Object providerHolder = composer.rememberedValue();
            if (providerHolder == empty) {
                providerHolder = new ProviderHolder();
                ComposerImpl.updateValue(composer, providerHolder);
            }
            QuickPerformanceLogger logger = (QuickPerformanceLogger) ScopedProvider.getValue(((ProviderHolder) providerHolder).provider);
            Object stateHolder = composer.rememberedValue();
            if (stateHolder == empty) {
                stateHolder = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                ComposerImpl.updateValue(composer, stateHolder);
            }
            MutableState state = (MutableState) stateHolder;
            // The callback is rebuilt when the logger or the controller differs from the last
            // composition, or when its slot is still empty.
            boolean loggerChanged = StringUtil.changedBoth(composer, logger, controller);
            Object loggerCallback = composer.rememberedValue();
            if (loggerChanged || loggerCallback == empty) {
                loggerCallback = new GarvoriaLoggerLambda(logger, controller, state, 16);
                composer.updateRememberedValue(loggerCallback);
            }
            Function1 function = (Function1) loggerCallback;
            int payloadBits = dirty & 14;
            boolean payloadChanged = composer.changed(garvoriaPayload);
            Object subscriber = composer.rememberedValue();
            if (payloadChanged || subscriber == empty) {
                composer.updateRememberedValue(new FunctionSubscriber(function));
            }
            // Of the payload field bits (14), the value 4 leaves only the middle bit set. That
            // flag goes to changedWithDefault together with the logger and controller checks,
            // which decide whether a new GarvoriaViewFactory is needed.
            boolean payloadDirty = payloadBits == 4;
            boolean factoryChanged = CommonHelpers.changedWithDefault(composer, logger, composer.changedInstance(controller), payloadDirty);
            Object viewFactory = composer.rememberedValue();
            if (factoryChanged || viewFactory == empty) {
                viewFactory = new GarvoriaViewFactory(state, logger, controller, garvoriaPayload);
                ComposerImpl.updateValue(composer, viewFactory);
            }
            Function1 factory = (Function1) viewFactory;
            Layouter.layout(composer, TestTags.testTag(modifier, "garvoria_content_view"), factory, null, 0, 4);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The block receives the caller's original $changed and $default, not dirty. It also
            // receives the modifier after default substitution, so a replay with bit 1 still set
            // again uses Modifier2.Companion.
            scope.block = new GarvoriaContentLambda(modifier, garvoriaPayload, $changed, $default);
        }
    }
}
