package app.assistant;

import kotlin.jvm.functions.Function4;

/**
 * A composable lambda kept in a static field (Compose's ComposableLambdaImpl): calls go to block.
 * key names its declaration site; tracked tells whether the original records its reads.
 */
public final class ComposableLambdaImpl implements ComposeLambda4 {
    public final Function4 block;
    public final int key;
    public final boolean tracked;

    public ComposableLambdaImpl(Function4 block, int key, boolean tracked) {
        this.block = block;
        this.key = key;
        this.tracked = tracked;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object padding, Object composer, Object changed) {
        return block.invoke(scope, padding, composer, changed);
    }
}
