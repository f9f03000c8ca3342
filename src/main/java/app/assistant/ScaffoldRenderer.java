/*
 * Lays out the scaffold as a box node and provides its ScaffoldState through scaffoldStateLocal to
 * everything inside. That is how renderPopups finds the host state when its own state argument is
 * defaulted. renderScaffold resolves the defaulted slots and runs ScaffoldContentLambda inside the
 * provider, and ScaffoldRendererUpdate replays the call. defaultScrimColor is Colors.DEFAULT at
 * 0.6 alpha and is used by the default popup host.
 */
package app.assistant;

import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ScaffoldRenderer {
    public static final CompositionLocal scaffoldStateLocal = CompositionLocalFactory.create(ScaffoldStateDefault.INSTANCE);
    public static final long defaultScrimColor = ColorPalette.withAlpha(0.6F, Colors.DEFAULT);

    /**
     * The n parameter carries change bits: 0xE modifier, 0x70 alignment, 0x380 state, 0x1C00 popup
     * host, 0xE000 bottom sheet and 0x70000 content. In the n2 defaults mask, bits 1, 4, 8 and 16
     * replace the modifier, state, popup host and bottom sheet. Bits 2 and 32 only mark the
     * alignment and content slots.
     */
    public static final void renderScaffold(Composer composer, Alignment alignment, Modifier2 modifier2, ScaffoldState scaffoldState, TernaryFunction popupHost, TernaryFunction bottomSheet, TernaryFunction content, int n, int n2) {
        TernaryFunction bottomSheet2 = bottomSheet;
        TernaryFunction popupHost2 = popupHost;
        ScaffoldState scaffoldState2 = scaffoldState;
        Modifier2 modifier3 = modifier2;
        Preconditions2.requireValidWith(alignment, 1, content);
        composer.startRestartGroup(-1629204245);
        int n7 = n2 & 1;
        int n3;
        if (n7 != 0) {
            n3 = n | 6;
        } else if ((n & 6) == 0) {
            n3 = ChangedFlags.changedFlags0(composer, modifier2) | n;
        } else {
            n3 = n;
        }
        if ((n2 & 2) != 0) {
            n3 |= 0x30;
        } else if ((n & 0x30) == 0) {
            n3 |= ChangedFlags.changedFlags1(composer, alignment);
        }
        // The state slot gets 256 when changed(scaffoldState) is true, and 128 when it is
        // unchanged or when the state is defaulted.
        if ((n & 0x180) == 0) {
            int n9;
            if ((n2 & 4) == 0) {
                boolean stateChanged = composer.changed(scaffoldState);
                n9 = 256;
                if (!stateChanged) {
                    n9 = 128;
                }
            } else {
                n9 = 128;
            }
            n3 |= n9;
        }
        int n4 = n2 & 8;
        if (n4 != 0) {
            n3 |= 0xC00;
        } else if ((n & 0xC00) == 0) {
            n3 |= ChangedFlags.instanceFlags3(composer, popupHost);
        }
        int n5 = n2 & 0x10;
        if (n5 != 0) {
            n3 |= 0x6000;
        } else if ((n & 0x6000) == 0) {
            n3 |= StringUtil.instanceFlags4(composer, bottomSheet);
        }
        // 196608 is 0x30000, the content slot fully set. It is used when content is marked
        // defaulted; otherwise instanceFlags5 fills the slot, but only if the caller left it
        // clear.
        int n10 = 196608;
        if ((n2 & 0x20) == 0) {
            if ((n & 0x30000) == 0) {
                n10 = ChangedFlags.instanceFlags5(composer, content);
                n3 |= n10;
            }
        } else {
            n3 |= n10;
        }
        // 74898 is 0x12492, so the call skips only when bits 0x2, 0x10, 0x80, 0x400, 0x2000 and
        // 0x10000 are set, 0x1 is clear, and the composer is skipping.
        if ((0x12493 & n3) == 74898 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0x1 of n is set and the defaults are valid, the previously resolved values
            // are kept.
            if ((n & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if (n7 != 0) {
                    modifier3 = Modifier2.Companion;
                }
                // A defaulted state goes through the same two remembered steps as in showScaffold,
                // with PopupHostMode.Default pushed into the host state on every run.
                if ((n2 & 4) != 0) {
                    PopupHostMode popupHostMode = PopupHostMode.Default;
                    Object remembered = composer.rememberedValue();
                    Object empty = EmptyMarker.EMPTY;
                    if (remembered == empty) {
                        remembered = new PopupHostState(popupHostMode);
                        ComposerImpl.updateRemembered(composer, remembered);
                    }
                    PopupHostState hostState = (PopupHostState) remembered;
                    hostState.hostMode.setValue(popupHostMode);
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = new ScaffoldState(hostState);
                        ComposerImpl.updateRemembered(composer, rememberedState);
                    }
                    scaffoldState2 = (ScaffoldState) rememberedState;
                }
                if (n4 != 0) {
                    popupHost2 = PopupAnimations.popupHostContent;
                }
                if (n5 != 0) {
                    bottomSheet2 = PopupAnimations.bottomSheetContent;
                }
            }
            composer.endDefaults();
            // The click handler is remembered once, so the clickable modifier gets the same
            // function on every run.
            Object remembered = composer.rememberedValue();
            if (remembered == EmptyMarker.EMPTY) {
                remembered = EmptyContentFunction.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            Modifier2 clickModifier = ModifierFactory.clickable(modifier3, (Function1) remembered, false);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(alignment, false);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int keyHash = ComposerImpl.compositeKeyHash(composerImpl);
            SlotTable2 localMap = ComposerImpl.localMap(composerImpl);
            Modifier2 materialized = ModifierComposer.materialize(composer, clickModifier);
            ComposerImpl.startNode(composer, composerImpl);
            ComposeNodeUtils.initNode(composer, measurePolicy, localMap, materialized, keyHash);
            // Content runs inside a provider that binds scaffoldStateLocal to this ScaffoldState,
            // so nested renderPopups calls with a defaulted state read it.
            IconRowRenderer.provide(composer, scaffoldStateLocal.provides(scaffoldState2), RememberRowKey.remember(composer, new ScaffoldContentLambda(scaffoldState2, bottomSheet2, popupHost2, content), -129753935), 56);
            ComposerImpl.end(composerImpl, true);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScaffoldRendererUpdate(popupHost2, content, modifier3, scaffoldState2, alignment, bottomSheet2, n, n2, 1);
        }
    }

    /** Restart block of ScaffoldRenderer.renderScaffold, replayed with the caller's flags. */
    public static final class ScaffoldRendererUpdate extends FunctionBase implements BinaryAction {
        public final TernaryFunction popupHost;
        public final TernaryFunction content;
        public final Modifier2 modifier;
        public final ScaffoldState scaffoldState;
        public final Alignment alignment;
        public final TernaryFunction bottomSheet;
        public final int changed;
        public final int defaults;
        public final int kind;

        public ScaffoldRendererUpdate(TernaryFunction popupHost, TernaryFunction content, Modifier2 modifier, ScaffoldState scaffoldState,
                Alignment alignment, TernaryFunction bottomSheet, int changed, int defaults, int kind) {
            super(2);
            this.popupHost = popupHost;
            this.content = content;
            this.modifier = modifier;
            this.scaffoldState = scaffoldState;
            this.alignment = alignment;
            this.bottomSheet = bottomSheet;
            this.changed = changed;
            this.defaults = defaults;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // The stored flags pass through ChangedFlags.changedFlags before the replay, while the
            // defaults mask is reused unchanged.
            ScaffoldRenderer.renderScaffold((Composer) p1, alignment, modifier, scaffoldState, popupHost, bottomSheet, content,
                    ChangedFlags.changedFlags(changed), defaults);
            return Unit.INSTANCE;
        }
    }
}
