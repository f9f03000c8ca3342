package app.assistant;

/**
 * A composable lambda of one argument (MultiTypeInvoker type 6 restarts it with its argument).
 */
public interface LambdaContent {
    /** Composes the lambda's content for arg. */
    void invoke(Object arg, Composer composer, int changed);

    /** Runs content for arg in composer. */
    static void invokeLambda(Composer composer, LambdaContent content, Object arg, int changed) {
        content.invoke(arg, composer, changed);
    }
}
