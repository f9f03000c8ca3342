package app.assistant;

/** Content run in a box with a host as its receiver scope. */
public final class ScopeContent {
    private static final int KEY = 0x5c09ed07;

    private ScopeContent() {
    }

    /**
     * A box with modifier holding content, a (scope, composer, changed) composable called with host
     * as its scope. Bit 0 of defaults leaves the modifier to its default.
     */
    public static void render(ContentHost host, Composer composer, Modifier2 modifier, TernaryAction content, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 mod = (defaults & 1) != 0 || modifier == null ? Modifier2.Companion : modifier;
        ScopedContent.box(composer, mod, () -> content.combine3(host, composer, 0));
        RecomposeScopeImpl restart = composer.endRestartGroup();
        if (restart != null) {
            // Any kind outside 0 to 6 runs ScopeContent; 7 is the first.
            restart.block = new ResolveLambda(host, modifier, content, changed, defaults, 7);
        }
    }
}
