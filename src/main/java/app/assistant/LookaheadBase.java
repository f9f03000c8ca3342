package app.assistant;

import androidx.compose.ui.layout.LookaheadScope;

/** A layout node that works inside a lookahead scope (LookaheadMeasureNode, LookaheadPlaceNode). */
public abstract class LookaheadBase {
    public final LookaheadScope lookaheadScope;

    public LookaheadBase(LookaheadScope lookaheadScope) {
        this.lookaheadScope = lookaheadScope;
    }
}
