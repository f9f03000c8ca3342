package app.assistant;

/** What a used suggestion saved: keystrokes saved, whether it was an emoji, and the word's length. */
public final class WordStats implements ArgsSerializable {
    public final int keystrokesSaved;
    public final boolean isEmoji;
    public final int clickedWordLength;

    public WordStats(int keystrokesSaved, boolean isEmoji, int clickedWordLength) {
        this.keystrokesSaved = keystrokesSaved;
        this.isEmoji = isEmoji;
        this.clickedWordLength = clickedWordLength;
    }
}
