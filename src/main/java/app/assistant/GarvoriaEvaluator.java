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

    /**
     * The value of expression for a callback of owner run with arguments: what the expression's
     * action returns for them, the expression itself when it has no action, null without one.
     */
    public static Object evaluate(RenderContext context, GarvoriaFunctionNode owner, ListHolder arguments, GarvoriaFunctionNode expression) {
        if (expression == null) {
            return null;
        }
        ProviderValue action = expression.findValue(ACTION);
        if (action == null) {
            return expression;
        }
        return action.execute(context, expression, arguments);
    }
}
