package app.assistant;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

/**
 * One popup of a popup host: whether it is visible, and whether its dismissal was asked for (a
 * popup that is no longer visible asks for it, and the host then removes it).
 */
public final class PopupData {
    public final MutableState visibleState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState dismissRequest = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
