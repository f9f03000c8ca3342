package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Where the component a tooltip or popup points at is laid out: {@link #state} holds its bounds
 * (set by the anchor's positioned callback; null until it is placed).
 */
public final class AnchorTracker {
    public final MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
