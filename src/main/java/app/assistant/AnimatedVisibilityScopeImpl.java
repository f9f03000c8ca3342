package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** A {@link VisibilityScope} with the size its content animates to: targetSize, a packed IntSize, zero until measured. */
public final class AnimatedVisibilityScopeImpl implements VisibilityScope {
    public final MutableState targetSize = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
}
