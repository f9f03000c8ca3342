/*
 * PopupContent tracks changes for its five arguments. Unless it can skip, it asks popupType for a
 * z group and hands the positioner, the outside-click handler and a remembered TextFieldLambda
 * wrapping content to PopupHost.showPopup. The scope's restart block gets a PopupLambda built from
 * the same arguments.
 */
package app.assistant;

public abstract class PopupComposables {
    public static final void PopupContent(Composer composer, PopupType popupType, PositionProvider positioner,
            FloatSupplier onClickOutside, BinaryAction content, int changed, boolean hasScrim) {
        Preconditions2.checkNotNullBoth(positioner, popupType);
        Preconditions2.checkNotNull(content, 4);
        composer.startRestartGroup(865301252);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = ChangedBits.changedAt0(composer, positioner) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ChangedBits.changedAt1(composer, popupType);
        }
        if ((changed & 0x180) == 0) {
            dirty |= ComposeArgs.changedBooleanAt2(composer, hasScrim);
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ChangedBits.changedInstanceAt3(composer, onClickOutside);
        }
        if ((changed & 0x6000) == 0) {
            dirty |= MiscUtils.changedInstanceAt4(composer, content);
        }
        // Slots are 0 positioner, 1 popupType, 2 hasScrim, 3 onClickOutside and 4 content.
        // Skipping needs bits 1, 4, 7, 10 and 13 set and bit 0 clear, which is 0x2492.
        if ((dirty & 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shifting right by 3 moves popupType's slot 1 bits into slot 0 position (0xe) for
            // getZGroup.
            int zGroup = popupType.getZGroup(composer, dirty >> 3 & 0xe);
            // Copies slots 0, 2 and 3 in place and sets both checked bits of slot 5 (0x30000).
            PopupHost.showPopup(composer, positioner, null, onClickOutside,
                    RememberRowKey.rememberLambda(composer, new TextFieldLambda(content, 27, popupType), 918863110),
                    zGroup, dirty & 0xe | 0x30000 | dirty & 0x380 | dirty & 0x1c00, 16, hasScrim);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PopupLambda(popupType, positioner, onClickOutside, content, changed, hasScrim);
        }
    }
}
