package app.assistant;

/**
 * The text styles of the log and settings screens: default (body, 14 sp), compact (caption,
 * 12 sp) and narrow (caption, 12 sp, tighter lines). Colours are left unspecified: the callers pass
 * a theme colour.
 */
public final class StyleFactory {
    private static final ComponentStyle DEFAULT = style(14.0F, 20.0F);
    private static final ComponentStyle COMPACT = style(12.0F, 16.0F);
    private static final ComponentStyle NARROW = style(12.0F, 14.0F);

    private StyleFactory() {
    }

    public static ComponentStyle createDefaultStyle(Composer composer) {
        return DEFAULT;
    }

    public static ComponentStyle createCompactStyle(Composer composer) {
        return COMPACT;
    }

    public static ComponentStyle createNarrowStyle(Composer composer) {
        return NARROW;
    }

    /** A Compose text-unit long of value sp. */
    public static long sp(float value) {
        return (1L << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    private static ComponentStyle style(float size, float lineHeight) {
        return new ComponentStyle(null, null, ComponentStyle.UNSPECIFIED, sp(size), sp(lineHeight), ComponentStyle.UNSPECIFIED, 0L);
    }
}
