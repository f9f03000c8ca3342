package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** An offset or size (OffsetValue) kept as snapshot state, so what reads it follows changes. */
public final class OffsetState {
    public final MutableState state = SnapshotStateKt.mutableStateOf(new OffsetValue(0L), SnapshotStateKt.structuralEqualityPolicy());

    public OffsetValue getOffset() {
        return (OffsetValue) state.getValue();
    }

    public void setOffset(OffsetValue value) {
        state.setValue(value);
    }
}
