package app.assistant;

/** Element state of a text leaf (type 13337): the text it shows. */
public final class TextState {
    public String text;

    public TextState(String text) {
        this.text = text;
    }
}
