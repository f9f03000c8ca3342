package app.assistant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the lookahead measure and place of a layout tree: alignmentHolder keeps the alignment lines
 * it found; lookaheadInvalid says it must run again, placed that it placed the tree.
 */
public final class LookaheadDelegate {
    public final Map<Object, Object> alignmentHolder = new LinkedHashMap<>();
    public boolean lookaheadInvalid;
    public boolean placed;

    public void invalidateLookahead() {
        lookaheadInvalid = true;
        placed = false;
    }

    public void placeInLookahead() {
        placed = true;
    }
}
