package app.assistant;

/** Evaluates Garvoria expression nodes. */
public final class GarvoriaEvaluator {
    /** The attribute of an expression node that holds its action. */
    public static final int ACTION = 42;

    private GarvoriaEvaluator() {
    }

    /** The value of node: what its action returns, or the node itself when it has none. */
    public static Object evaluate(RenderContext context, GarvoriaFunctionNode node) {
        ProviderValue action = node.findValue(ACTION);
        if (action == null) {
            return node;
        }
        return action.execute(context, node, ListHolder.EMPTY);
    }
}
