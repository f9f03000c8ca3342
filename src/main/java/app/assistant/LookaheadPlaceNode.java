/*
 * LookaheadBase variant bound to a LookaheadScope, likewise only forwarding to the base
 * constructor.
 */
package app.assistant;

import androidx.compose.ui.layout.LookaheadScope;

public final class LookaheadPlaceNode extends LookaheadBase {
    public LookaheadPlaceNode(LookaheadScope lookaheadScope) {
        super(lookaheadScope);
    }
}
