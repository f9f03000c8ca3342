/*
 * Shows a dialog as a popup. DialogContent works out which arguments changed and fills in
 * defaults. It then passes a remembered DialogContentLambda2, holding every resolved argument, to
 * PopupComposables.PopupContent as a Dialog popup placed by CenteredPositioner. Change state
 * arrives in two ints: changed holds ten three-bit slots, one per argument from title to
 * hasLoadingSpinner, with slot 4 compared against null, and changed1 holds bodyContent's slot. The
 * restart group opened first is closed on both the skip path and the draw path before a restart
 * block is stored.
 */
package app.assistant;

public abstract class DialogComposables {
    public static final void DialogContent(Composer composer, AnnotatedText title, DialogButton primaryButton,
            DialogButton secondaryButton, DialogButton tertiaryButton, ComposeNodeFactory onBackButtonClick,
            ComposeNodeFactory onClickOutside, ContentBlock footerContent, ContentBlock bodyContent, int changed,
            int changed1, int defaults, boolean verticalScrollEnabled, boolean hasLoadingSpinner) {
        DialogButton primaryButton2 = primaryButton;
        DialogButton secondaryButton2 = secondaryButton;
        DialogButton tertiaryButton2 = tertiaryButton;
        ContentBlock footerContent2 = footerContent;
        ComposeNodeFactory onBackButtonClick2 = onBackButtonClick;
        ComposeNodeFactory onClickOutside2 = onClickOutside;
        ContentBlock bodyContent2 = bodyContent;
        // title is the only argument checked for null; every other object argument may be null and
        // becomes null when defaulted.
        Preconditions2.checkNotNull(title, 0);
        composer.startRestartGroup(-754623856);
        int dirty;
        // Every slot follows the same rule. If its defaults bit is set, both checked bits are set
        // (6 for slot 0), so the slot passes the skip test below. If the caller left the slot at
        // zero, the composer compares the argument. Otherwise the caller's bits are kept.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = ChangedBits.changedAt0(composer, title) | changed;
        } else {
            dirty = changed;
        }
        int primaryDefault = defaults & 2;
        if (primaryDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= ChangedBits.changedAt1(composer, primaryButton);
        }
        int secondaryDefault = defaults & 4;
        if (secondaryDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= ChangedBits.changedAt2(composer, secondaryButton);
        }
        int tertiaryDefault = defaults & 8;
        if (tertiaryDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= ChangedBits.changedAt3(composer, tertiaryButton);
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // Slot 4 has no parameter in this signature, so its state is computed against null,
            // with bit 15 of changed (0x8000) as input.
            dirty |= ChangedFlags.flagAt4(MiscUtils.changedWithMask(composer, null, 0x8000 & changed) ? 1 : 0);
        }
        int footerDefault = defaults & 0x20;
        if (footerDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= ChangedBits.changedAt5(composer, footerContent);
        }
        int backDefault = defaults & 0x40;
        if (backDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= ComposeArgs.changedInstanceAt6(composer, onBackButtonClick);
        }
        int outsideDefault = defaults & 0x80;
        if (outsideDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= ComposeArgs.flagAt7(composer.changedInstance(onClickOutside) ? 1 : 0);
        }
        int scrollDefault = defaults & 0x100;
        if (scrollDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= ChangedFlags.changedBooleanAt8(composer, verticalScrollEnabled);
        }
        int spinnerDefault = defaults & 0x200;
        if (spinnerDefault != 0) {
            dirty |= 0x30000000;
        } else if ((0x30000000 & changed) == 0) {
            dirty |= ChangedFlags.slotFlags(9, composer.changed(hasLoadingSpinner));
        }
        int bodyDefault = defaults & 0x400;
        // bodyContent takes slot 0 of changed1 under the same rule, with mask 6.
        int dirty1 = bodyDefault != 0 ? changed1 | 6
                : (changed1 & 6) == 0 ? changed1 | ChangedBits.changedInstanceAt0(composer, bodyContent) : changed1;
        // 0x12492493 masks bit 0 plus bit 3i+1 of each slot i from 0 to 9. Skipping needs all ten
        // slot bits set and bit 0 clear, which is 306783378 (0x12492492). It also needs dirty1 to
        // read 2 in its low two bits.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are applied only on the draw path, so on the skip path the local copies
            // keep the caller's values, and those go into the restart block.
            if (primaryDefault != 0) {
                primaryButton2 = null;
            }
            if (secondaryDefault != 0) {
                secondaryButton2 = null;
            }
            if (tertiaryDefault != 0) {
                tertiaryButton2 = null;
            }
            if (footerDefault != 0) {
                footerContent2 = null;
            }
            if (backDefault != 0) {
                onBackButtonClick2 = null;
            }
            if (outsideDefault != 0) {
                onClickOutside2 = null;
            }
            if (scrollDefault != 0) {
                verticalScrollEnabled = false;
            }
            if (spinnerDefault != 0) {
                hasLoadingSpinner = false;
            }
            if (bodyDefault != 0) {
                bodyContent2 = null;
            }
            CenteredPositioner positioner = CenteredPositioner.INSTANCE;
            // The mask shifts onClickOutside's slot 7 bits (22 to 24) down by 12 into bits 10 to
            // 12, which is PopupContent's slot 3. 0x61b6 sets both checked bits of slots 0, 1, 2
            // and 4 there, covering the positioner, the Dialog type, the literal true and the
            // lambda.
            PopupComposables.PopupContent(composer, PopupType.Dialog, positioner, onClickOutside2,
                    RememberRowKey.rememberLambda(composer,
                            new DialogContentLambda2(title, primaryButton2, secondaryButton2, tertiaryButton2,
                                    onBackButtonClick2, footerContent2, bodyContent2, verticalScrollEnabled,
                                    hasLoadingSpinner),
                            -481990457),
                    dirty >> 12 & 0x1c00 | 0x61b6, true);
        }
        // The block is built from the resolved arguments together with the caller's original
        // changed, changed1 and defaults.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PopupDialogContent(title, primaryButton2, secondaryButton2, tertiaryButton2,
                    onBackButtonClick2, onClickOutside2, footerContent2, bodyContent2, changed, changed1, defaults,
                    verticalScrollEnabled, hasLoadingSpinner);
        }
    }
}
