/*
 * Wraps a LazyListState together with a first visible index. getValue exposes only the list state,
 * and the index travels alongside as a public field.
 */
package app.assistant;

import androidx.compose.foundation.lazy.LazyListState;

public final class LazyListStateHolder implements StateHolder {
    public final LazyListState lazyListState;
    public final int firstVisibleIndex;

    public LazyListStateHolder(LazyListState lazyListState, int firstVisibleIndex) {
        this.lazyListState = lazyListState;
        this.firstVisibleIndex = firstVisibleIndex;
    }

    /** The held list state. */
    @Override
    public Object getValue() {
        return lazyListState;
    }
}
