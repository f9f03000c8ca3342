/*
 * Shared state of one popup host. It holds a snapshot list of PopupData that renderPopups
 * iterates, plus an observable host mode. The mode uses structural equality, so setting a mode
 * equal to the current one is not treated as a change.
 */
package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class PopupHostState {
    public final SnapshotStateList popups;
    public final MutableState hostMode;

    public PopupHostState(PopupHostMode popupHostMode) {
        Preconditions2.requireValid(popupHostMode, 0);
        this.popups = new SnapshotStateList();
        this.hostMode = SnapshotStateKt.mutableStateOf(popupHostMode, SnapshotStateKt.structuralEqualityPolicy());
    }
}
