package app.assistant;

import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;

/**
 * The items of a lazy list (Compose's LazyListItemProviderImpl): the item scope, the list's
 * content, its state and the key-to-index map of the items near the visible range.
 */
public final class LazyItemsProvider {
    public final LazyItemScopeImpl itemScope;
    public final LazyListIntervalContent content;
    public final LazyListState state;
    public final LazyLayoutKeyIndexMap keyIndexMap;

    public LazyItemsProvider(LazyItemScopeImpl itemScope, LazyListIntervalContent content, LazyListState state, LazyLayoutKeyIndexMap keyIndexMap) {
        this.itemScope = itemScope;
        this.content = content;
        this.state = state;
        this.keyIndexMap = keyIndexMap;
    }
}
