package app.assistant;

/** Content in a box, with a {@link ContentScope} made current for it. */
public final class ScopedContent {
    private static final int KEY = 0x5c09ed01;

    private ScopedContent() {
    }

    /**
     * A box with modifier holding content (a (composer, changed) composable), during which scope is
     * the value of {@link ContentScope#LOCAL}. Bit 0 of defaults leaves the modifier to its
     * default.
     */
    public static void render(Composer composer, Modifier2 modifier, ContentScope scope, BinaryAction content, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 mod = (defaults & 1) != 0 || modifier == null ? Modifier2.Companion : modifier;
        composer.startProviders(ContentScope.LOCAL.provides(scope));
        box(composer, mod, () -> content.invoke(composer, 0));
        composer.endProviders();
        RecomposeScopeImpl restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = new ResolveLambda(scope, modifier, content, changed, defaults, 0);
        }
    }

    /**
     * A layout node that stacks its children (Compose's Box): the box measure policy, modifier,
     * and the children that children composes into it.
     */
    static void box(Composer composer, Modifier2 modifier, Runnable children) {
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(ElementNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        ComposeNodeUtils.set(composer, BoxLayout.measurePolicy(null, false), ElementNode.SET_MEASURE_POLICY);
        ComposeNodeUtils.set(composer, modifier, ElementNode.SET_MODIFIER);
        children.run();
        composer.endNode();
    }
}
