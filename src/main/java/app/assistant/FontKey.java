/*
 * Wraps a font so it can serve as a value key. Two keys are equal exactly when
 * Preconditions3.areEqual accepts their fonts, and the hash comes from HashUtils.hashOf on that
 * same font.
 */
package app.assistant;

public final class FontKey {
    public final Font font;

    public FontKey(Font font) {
        this.font = font;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FontKey) {
                FontKey fontKey = (FontKey) o;
                if (Preconditions3.areEqual(font, fontKey.font)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashOf(font);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendParenCloseChar(null, StringUtils.newBuilder().append("Key(font=").append(font).append(", loaderKey="));
    }
}
