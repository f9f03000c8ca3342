package app.assistant;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/** Element state of a range (type 24727): its start and end as observable floats. */
public final class RangeState {
    public final MutableFloatState start;
    public final MutableFloatState end;

    public RangeState(int start, int end) {
        this.start = PrimitiveSnapshotStateKt.mutableFloatStateOf(start);
        this.end = PrimitiveSnapshotStateKt.mutableFloatStateOf(end);
    }
}
