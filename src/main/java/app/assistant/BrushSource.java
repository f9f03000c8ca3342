package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * How far a scrollable body is scrolled (Compose's ScrollState): {@link #value} of
 * {@link #maxValue}, in pixels. Both are state, so what reads them follows the scrolling; a body
 * that fits (maxValue 0) is scrolled to its end.
 */
public final class BrushSource {
    public final MutableState value = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState maxValue = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    /** Whether the body is scrolled to its end. */
    public boolean atEnd() {
        return (Integer) value.getValue() >= (Integer) maxValue.getValue();
    }

    /** Scrolls to offset, kept within [0, maxValue]. */
    public void scrollTo(int offset) {
        value.setValue(Math.max(0, Math.min(offset, (Integer) maxValue.getValue())));
    }

    /** The scrolled content's size changed: it overflows its viewport by max pixels. */
    public void setMaxValue(int max) {
        maxValue.setValue(Math.max(0, max));
        scrollTo((Integer) value.getValue());
    }
}
