package app.assistant;

/** A layout node of a composition, with its modifier chain. */
public class ComposeHost {
    public final NodeTree nodeTree = new NodeTree();
}
