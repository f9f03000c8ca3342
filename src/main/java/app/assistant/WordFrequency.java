package app.assistant;

/** How often a custom-dictionary word was typed and when last (ms); stored as JSON. */
public final class WordFrequency {
    public String word;
    public int count;
    public long lastUsed;
}
