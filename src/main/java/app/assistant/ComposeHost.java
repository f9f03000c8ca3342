package app.assistant;

/** A layout node of a composition, with its modifier chain. */
public class ComposeHost {
    public final NodeTree nodeTree = new NodeTree();
    /** The intrinsics policy in force (a CompositionContext), and the host's root layout. */
    public StateHolder policyState;
    public ComposeHostInner host;

    /** The layout node this one is a child of, or null at the root. */
    public ComposeHost parentHost() {
        return null;
    }

    /** The kinds among mask that some node of host's modifier chain has. */
    public static int kindsOf(ComposeHost host, int mask) {
        Handle root = host.nodeTree.root;
        return root != null ? root.aggregateMask & mask : 0;
    }
}
