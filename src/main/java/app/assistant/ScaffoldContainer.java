/*
 * Top-level entry that sets up a scaffold. It fills defaults for modifier, sizing, config and
 * alignment, and remembers one PopupHostState and one ScaffoldState at its position. On every run
 * it pushes the config's popup host mode into the state. It then hands renderScaffold a content
 * slot sized by Sizing and a wrapper around the caller's content. The n2 defaults mask uses 1 for
 * modifier, 2 for sizing, 4 for config and 8 for alignment, while 16 only marks the content slot.
 */
package app.assistant;

import androidx.compose.ui.Alignment;

public abstract class ScaffoldContainer {
    public static final void showScaffold(Composer composer, Alignment alignment, Modifier2 modifier, ScaffoldConfig config, Sizing sizing, BinaryAction content, int n, int n2) {
        Alignment alignment2 = alignment;
        Sizing sizing2 = sizing;
        ScaffoldConfig config2 = config;
        Modifier2 modifier2 = modifier;
        Preconditions2.requireValid(content, 4);
        composer.startRestartGroup(-732346869);
        int n7 = n2 & 1;
        int n3;
        if (n7 != 0) {
            n3 = n | 6;
        } else if ((n & 6) == 0) {
            n3 = ChangedFlags.changedFlags0(composer, modifier) | n;
        } else {
            n3 = n;
        }
        int n4 = n2 & 2;
        if (n4 != 0) {
            n3 |= 0x30;
        } else if ((n & 0x30) == 0) {
            n3 |= ChangedFlags.changedFlags1(composer, sizing);
        }
        int n8 = n2 & 4;
        if (n8 != 0) {
            n3 |= 0x180;
        } else if ((n & 0x180) == 0) {
            n3 |= ChangedFlags.changedFlags2(composer, config);
        }
        int n9 = n2 & 8;
        if (n9 != 0) {
            n3 |= 0xC00;
        } else if ((n & 0xC00) == 0) {
            n3 |= ChangedFlags.changedFlags3(composer, alignment);
        }
        if ((n2 & 0x10) != 0) {
            n3 |= 0x6000;
        } else if ((n & 0x6000) == 0) {
            n3 |= StringUtil.instanceFlags4(composer, content);
        }
        // 9362 is 0x2492, so the call skips only when bits 0x2, 0x10, 0x80, 0x400 and 0x2000 are
        // set, 0x1 is clear, and the composer is skipping.
        if ((n3 & 0x2493) == 9362 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            if (n7 != 0) {
                modifier2 = Modifier2.Companion;
            }
            if (n4 != 0) {
                sizing2 = Sizing.FillParent;
            }
            if (n8 != 0) {
                config2 = ScaffoldConfig.Default;
            }
            if (n9 != 0) {
                alignment2 = Alignments.TopStart;
            }
            // The host mode is read from the resolved config on every run, not only the first.
            PopupHostMode popupHostMode = config2.getRlPopupHostMode$arvr_libraries_ocui_java_com_lorletix_ocui_compose_scaffold_scaffold();
            Object remembered = composer.rememberedValue();
            Object empty = EmptyMarker.EMPTY;
            // The host state is created once; setting hostMode on each run keeps it in step with
            // the config, and an equal mode counts as no change.
            if (remembered == empty) {
                remembered = new PopupHostState(popupHostMode);
                ComposerImpl.updateRemembered(composer, remembered);
            }
            PopupHostState hostState = (PopupHostState) remembered;
            hostState.hostMode.setValue(popupHostMode);
            CompositionLocal stateLocal = ScaffoldRenderer.scaffoldStateLocal;
            // Because both objects are created once, the ScaffoldState always wraps this same host
            // state instance.
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = new ScaffoldState(hostState);
                ComposerImpl.updateRemembered(composer, rememberedState);
            }
            ScaffoldState scaffoldState = (ScaffoldState) rememberedState;
            // Ordinal 1 fills the parent centred, ordinal 0 wraps size, and any other ordinal
            // throws.
            int ordinal = sizing2.ordinal();
            Modifier2 contentModifier;
            if (ordinal != 1) {
                if (ordinal != 0) {
                    throw Exceptions.noWhenBranchMatched();
                }
                contentModifier = Dimensions.wrapSize;
            } else {
                ModifierCompanion companion = Modifier2.Companion;
                contentModifier = Dimensions.fillSize(AlignmentSpecs.Center, companion);
            }
            // n3 & 0xe forwards the modifier bits, and n3 >> 6 & 0x70 moves the alignment bits
            // from 0x1C00 down to renderScaffold's 0x70 slot. 0x30c00 marks the popup-host and
            // content lambdas as given, and defaults 16 lets bottomSheet fall back. The
            // ScaffoldState slot stays clear, so renderScaffold compares it itself.
            ScaffoldRenderer.renderScaffold(composer, alignment2, modifier2, scaffoldState,
                    RememberRowKey.remember(composer, new ContentSlotLambda(hostState, 4, contentModifier), 836978388), null,
                    RememberRowKey.remember(composer, new ContentWrapperLambda(content, 2), -1277699984),
                    n3 & 0xe | 0x30c00 | n3 >> 6 & 0x70, 16);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScaffoldContainerUpdate(alignment2, modifier2, config2, sizing2, content, n, n2, 2);
        }
    }
}
