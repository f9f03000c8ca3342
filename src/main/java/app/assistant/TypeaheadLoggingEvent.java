package app.assistant;

/**
 * The keyboard's summary of one typing session, for the typeahead logger: the surface and locale,
 * the counts of keystrokes, words, impressions, clicks and deletions, the corrections made and the
 * typing intervals (lists), durations and latencies (ms), and whether the on-device (local) model
 * was used. The field types follow the session log's columns.
 */
public final class TypeaheadLoggingEvent implements ArgsSerializable {
    public boolean useLocal;
    public String surface;
    public String locale;
    public int keystrokes;
    public int wordsCommitted;
    public int suggestionImpressions;
    public int suggestionClicks;
    public java.util.List autocorrections = new java.util.ArrayList();
    public int autocorrectionUndos;
    public int emojiImpressions;
    public int emojiClicks;
    public int deletions;
    public int sessionDuration;
    public java.util.ArrayList typingDuration = new java.util.ArrayList();
    public int firstSlotClicks;
    public int secondSlotClicks;
    public int thirdSlotClicks;
    public int averageClickPosition;
    public int averageLatency;
    public int medianLatency;
    public int p90Latency;
    public int p99Latency;
    public int maxLatency;
    public int inferenceCount;
    public int supplementalImpressions;
    public int supplementalClicks;
    public int highConfidenceCorrections;
    public int predictionsMatched;
    public int predictionsTyped;
    public int personalizedImpressions;
    public float personalizedClicks;
    public float charactersSaved;
    public int truncations;
}
