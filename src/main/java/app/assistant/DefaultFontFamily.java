/*
 * Marks the default font family; it carries no data and only overrides the text form.
 */
package app.assistant;

public final class DefaultFontFamily extends FontFamily {
    public DefaultFontFamily() {
    }

    @Override
    public final String toString() {
        return "FontFamily.Default";
    }

    public DefaultFontFamily(int i) {
    }
}
