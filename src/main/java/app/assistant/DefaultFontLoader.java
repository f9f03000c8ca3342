/*
 * Provides a stateless font loader, meant to be shared through INSTANCE.
 */
package app.assistant;

public final class DefaultFontLoader implements FontLoader {
    public static final DefaultFontLoader INSTANCE = new DefaultFontLoader(0);

    public DefaultFontLoader() {
    }

    public DefaultFontLoader(int i) {
    }
}
