package app.assistant;

/**
 * The kinds of popup, in stacking order: a later kind is drawn above an earlier one. Each kind
 * owns an equal share of the stacking range of the popup it is opened in (see {@link PopupState}).
 */
public enum PopupType {
    None,
    Tooltip,
    Dialog;

    /**
     * The stacking group of a popup of this kind opened at the composer's position: the start of
     * this kind's share of the range in force, so popups opened inside it stack above it.
     */
    public final int getZGroup(Composer composer, int changed) {
        PopupState state = (PopupState) ComposerImpl.consume(PopupDefaults.stateKey, composer);
        return ((ByteSpanStart) state.measurements).start + ordinal() * state.slotCount;
    }
}
