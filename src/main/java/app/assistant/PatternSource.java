package app.assistant;

import kotlin.Lazy;

/**
 * A pattern known only on first use: patternValue yields the pattern text (or null), pairValue a
 * kotlin Pair whose second element is the compiled form (or null). ValueProvider 0 and 1 read them.
 */
public final class PatternSource {
    public final Lazy pairValue;
    public final Lazy patternValue;

    public PatternSource(Lazy pairValue, Lazy patternValue) {
        this.pairValue = pairValue;
        this.patternValue = patternValue;
    }
}
