package app.assistant;

/**
 * Asks for the model scores of candidate words after the text changed: text is the text so far,
 * previousText the context it was typed in, and words the candidates to score (answered with a
 * ScoresResult, in the same order).
 */
public final class TextChangedEvent implements ArgsSerializable {
    public final String text;
    public final String previousText;
    public final String[] words;

    public TextChangedEvent(String text, String previousText, String[] words) {
        this.text = text;
        this.previousText = previousText;
        this.words = words;
    }
}
