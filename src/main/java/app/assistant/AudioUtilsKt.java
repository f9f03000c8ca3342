package app.assistant;

/** The container of the audio views: a box with modifier holding content. */
public final class AudioUtilsKt {
    private static final int KEY = 0x2a0d1c05;

    private AudioUtilsKt() {
    }

    /** content is a (composer, changed) composable; bit 0 of defaults leaves the modifier to its default. */
    public static void AudioContainer(Composer composer, Modifier2 modifier, BinaryAction content, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 mod = (defaults & 1) != 0 || modifier == null ? Modifier2.Companion : modifier;
        ScopedContent.box(composer, mod, () -> content.invoke(composer, 0));
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda(content, changed, modifier, defaults, 0);
        }
    }
}
