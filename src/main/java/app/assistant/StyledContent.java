package app.assistant;

/** A clickable box filled in a style. */
public final class StyledContent {
    private static final int KEY = 0x5c09ed04;

    private StyledContent() {
    }

    /**
     * An empty box with modifier, filled with style's colour in its shape, whose tap runs onClick.
     * Bit 0 of defaults leaves the modifier to its default.
     */
    public static void render(Composer composer, Modifier2 modifier, ContentStyle style, NullaryAction onClick, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 mod = (defaults & 1) != 0 || modifier == null ? Modifier2.Companion : modifier;
        Modifier2 styled = mod.then(new RippleModifierNode(null, style.shape, null, 1.0f, style.color))
                .then(new ClickModifier(null, null, null, onClick, true));
        ElementNode.emit(composer, null, styled);
        RecomposeScopeImpl restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = new ResolveLambda(style, onClick, modifier, changed, defaults, 4);
        }
    }
}
