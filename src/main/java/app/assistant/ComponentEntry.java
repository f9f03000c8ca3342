package app.assistant;

import java.util.Map;

/**
 * A Garvoria component handed to the resolver, with the tree props and the state it resolves
 * with (both null when it starts fresh). As the tree builder of a render input it builds its
 * component.
 */
public final class ComponentEntry implements RenderInput.TreeBuilder {
    public final GarvoriaFunctionNode component;
    public final Object treeProps;
    public final Object state;

    public ComponentEntry(GarvoriaFunctionNode component, Object treeProps, Object state) {
        this.component = component;
        this.treeProps = treeProps;
        this.state = state;
    }

    @Override
    public Object build(Map values) {
        return component;
    }
}
