/*
 * Immutable piece of text with its token list, confidence, and start and end times in ms.
 */
package app.assistant;

import java.util.List;

public final class TimedTextChunk {
    public final float confidence;
    public final long endTimeMs;
    public final long startTimeMs;
    public final String text;
    public final List tokens;

    public TimedTextChunk() {
        // Empty chunk: null text and tokens, with zero confidence and zero times.
        this(null, null, 0.0f, 0, 0);
    }

    /**
     * Confidence comes before the start and end times in the arguments.
     */
    public TimedTextChunk(String str, List list, float f, long j, long j2) {
        this.text = str;
        this.startTimeMs = j;
        this.endTimeMs = j2;
        this.confidence = f;
        this.tokens = list;
    }
}
