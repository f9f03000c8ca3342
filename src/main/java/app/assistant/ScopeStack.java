/*
 * Stack of active scopes kept in a list, with the last element on top; callers push by adding to
 * entries directly.
 */
package app.assistant;

import java.util.List;

public final class ScopeStack {
    public final List entries = ValueHelpers.newArrayList();

    /**
     * Returns null on an empty stack instead of throwing.
     */
    public final ContextualScope peek() {
        List<ContextualScope> entries2 = entries;
        if(entries2.isEmpty()) {
            return null;
        }
        ContextualScope last = (ContextualScope)MiscUtils.getLast(entries2);
        return last;
    }

    /**
     * Removes the top entry. An empty stack throws the error built by ObjectFactories, so every
     * pop must match an earlier push.
     */
    public final void pop() {
        List<ContextualScope> entries2 = entries;
        if(entries2.isEmpty())
            throw ObjectFactories.illegalStateError();

        entries2.remove(CommonHelpers.lastIndex(entries2));
    }

}
