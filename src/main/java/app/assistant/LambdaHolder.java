package app.assistant;

/** The scope the content of a box runs in (Compose's BoxScopeInstance); it holds no state. */
public final class LambdaHolder {
    public static final LambdaHolder INSTANCE = new LambdaHolder();

    private LambdaHolder() {
    }
}
