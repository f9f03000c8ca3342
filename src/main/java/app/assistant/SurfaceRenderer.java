package app.assistant;

/**
 * Shows content while visible (Compose's AnimatedVisibility): the content is composed while
 * visible is true and leaves the composition when it turns false. The transitions are handed to
 * the content in its scope, an instance of this class.
 */
public final class SurfaceRenderer {
    private static final int KEY = 0x5f2a11;
    public final Object enter;
    public final Object exit;
    public final boolean visible;

    public SurfaceRenderer(Object enter, Object exit, boolean visible) {
        this.enter = enter;
        this.exit = exit;
        this.visible = visible;
    }

    /**
     * content is a (scope, composer, changed) composable; modifier and label may be null. changed
     * and defaults follow the compiled layout (content in slot 5).
     */
    public static void render(Object enter, Object exit, Composer composer, Modifier2 modifier, String label,
            TernaryFunction content, int changed, int defaults, boolean visible) {
        composer.startReplaceableGroup(KEY);
        if (visible) {
            composer.startReplaceableGroup(KEY + 1);
            content.combine3(new SurfaceRenderer(enter, exit, true), composer, 6);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(KEY + 2);
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
    }
}
