/*
 * Immutable mount context holding a host config, tree node, render input and enabled flag; only
 * the render input is checked, through Preconditions2.checkParam, before the fields are set.
 */
package app.assistant;

public final class MountContext {
    public final HostConfig owner;
    public final TreeContext tree;
    public final RenderInput ref;
    public final boolean enabled;

    public MountContext(HostConfig hostConfig, TreeContext treeContext, RenderInput renderInput, boolean z) {
        Preconditions2.checkParam(renderInput, 0);
        this.ref = renderInput;
        this.tree = treeContext;
        this.owner = hostConfig;
        this.enabled = z;
    }
}
