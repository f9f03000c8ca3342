/*
 * LookaheadBase variant bound to a LookaheadScope, adding nothing beyond the base constructor.
 */
package app.assistant;

import androidx.compose.ui.layout.LookaheadScope;

public final class LookaheadMeasureNode extends LookaheadBase {
    public LookaheadMeasureNode(LookaheadScope lookaheadScope) {
        super(lookaheadScope);
    }
}
