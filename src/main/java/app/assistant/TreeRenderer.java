package app.assistant;

/** Renders a built Garvoria tree in a render context through a resolver. */
public final class TreeRenderer {
    private TreeRenderer() {
    }

    /**
     * Resolves tree in a new tree context of context, keeping the previous pass's snapshot and the
     * options with it.
     */
    public static ResolvedNode render(RenderContext context, Object tree, Object snapshot, Object options, ResolverFactory resolver) {
        TreeContext treeContext = resolver.createTreeContext(context.context, null, context, 0, 0);
        RenderInput input = new RenderInput(values -> tree, snapshot, options);
        return resolver.finish(treeContext, input, null, 0);
    }
}
