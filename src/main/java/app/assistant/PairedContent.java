package app.assistant;

/** Two content slots, one after the other, in one box. */
public final class PairedContent {
    private static final int KEY = 0x5c09ed03;

    private PairedContent() {
    }

    /**
     * A box with modifier holding first's content, then second's; a slot's content is a function
     * of the composer that composes into it. Bit 0 of defaults leaves the modifier to its default,
     * bits 1 and 2 leave the slots to {@link ContentSlot#DEFAULT}.
     */
    public static void render(Composer composer, Modifier2 modifier, ContentSlot first, ContentSlot second, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 mod = (defaults & 1) != 0 || modifier == null ? Modifier2.Companion : modifier;
        ContentSlot firstSlot = (defaults & 2) != 0 || first == null ? ContentSlot.DEFAULT : first;
        ContentSlot secondSlot = (defaults & 4) != 0 || second == null ? ContentSlot.DEFAULT : second;
        ScopedContent.box(composer, mod, () -> {
            firstSlot.content.invoke(composer);
            secondSlot.content.invoke(composer);
        });
        RecomposeScopeImpl restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = new ResolveLambda(second, first, modifier, changed, defaults, 3);
        }
    }
}
