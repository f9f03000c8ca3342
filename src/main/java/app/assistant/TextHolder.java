/*
 * Mutable holder for one string, null until assigned.
 */
package app.assistant;

public final class TextHolder {
    public String text;

    public TextHolder() {
    }

    public TextHolder(int i) {
        this();
    }
}
