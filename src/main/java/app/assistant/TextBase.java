package app.assistant;

/** A piece of text with an optional message (null when there is none); TextLabel extends it. */
public abstract class TextBase {
    public final String message;

    public TextBase(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return String.valueOf(message);
    }
}
