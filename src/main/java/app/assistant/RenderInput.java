package app.assistant;

import java.util.Map;

/**
 * What a render pass starts from: the builder of the tree (given the pass's values), the snapshot
 * of the previous pass and the render options.
 */
public final class RenderInput {
    /** Builds the tree to render from the pass's values. */
    public interface TreeBuilder {
        Object build(Map values);
    }

    public final TreeBuilder treeBuilder;
    public final Object snapshot;
    public final Object options;

    public RenderInput(TreeBuilder treeBuilder, Object snapshot, Object options) {
        this.treeBuilder = treeBuilder;
        this.snapshot = snapshot;
        this.options = options;
    }
}
