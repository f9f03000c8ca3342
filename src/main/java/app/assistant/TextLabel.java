/*
 * TextBase subtype with a shared empty instance whose message is null.
 */
package app.assistant;

public final class TextLabel extends TextBase {
    public static final TextLabel empty = new TextLabel(null);

    /**
     * Equivalent to TextLabel(null).
     */
    public TextLabel() {
        super(null);
    }

    public TextLabel(String message) {
        super(message);
    }
}
