package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** A {@link VisibilityScope} with the size its content animates to: A01, a packed IntSize, zero until measured. */
public final class AnimatedVisibilityScopeImpl implements VisibilityScope {
    public final MutableState A01 = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
}
