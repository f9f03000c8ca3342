/*
 * Keeps shared, constant font families: the default one and four generic named ones. Each named
 * family pairs a platform family name with the label that its toString prints.
 */
package app.assistant;

public abstract class GenericFontFamilies {
    public static final FontFamily DEFAULT = new DefaultFontFamily(0);
    public static final NamedFontFamily SANS_SERIF = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final NamedFontFamily SERIF = new NamedFontFamily("serif", "FontFamily.Serif");
    public static final NamedFontFamily MONOSPACE = new NamedFontFamily("monospace", "FontFamily.Monospace");
    public static final NamedFontFamily CURSIVE = new NamedFontFamily("cursive", "FontFamily.Cursive");
}
