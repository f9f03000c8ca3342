package app.assistant;

/** The loader a BaseFont is loaded through (DefaultFontLoader for device fonts). */
public interface FontLoader {
}
