/*
 * Gives each popup its own share of the inherited PopupState range, then runs the popup content
 * under that narrowed state. Popup reads the current state from PopupDefaults.stateKey, cuts out
 * the slot for popupType and provides the new state around content. It also registers a
 * ScopeLambda so that recomposition repeats the call with the same arguments.
 */
package app.assistant;

public final class PopupHost2 {
    public PopupHost2() {}

    public final void Popup(Composer composer, PopupType popupType, BinaryAction content, int changed) {
        int valid = Preconditions2.argsValid(popupType, content) ? 1 : 0;
        composer.startRestartGroup(1911665310);
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= ComposerUtils.sizeWithRefV(composer, popupType);
        }
        if ((changed & 0x30) == 0) {
            flags |= ComposerUtils.sizeWithWideX(composer, content);
        }
        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompositionLocal local = PopupDefaults.stateKey;
            PopupState state = (PopupState) ComposerImpl.consume(local, composer);
            int start = ((ByteSpanStart) state.measurements).start;
            int ordinal = popupType.ordinal();
            int slotCount = state.slotCount;
            // Narrow the inherited range to the slot reserved for this popup type.
            ByteSpan span = ByteSpans.subSpan(start + ordinal * slotCount, start + (ordinal + 1) * slotCount);
            PopupState newState = new PopupState(popupType, span);
            IconRowRenderer.provide(composer, local.provides(newState), content, -392833186);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScopeLambda(popupType, this, content, changed, valid);
        }
    }

    public PopupHost2(int i) {}
}
