package app.assistant;

import kotlin.jvm.functions.Function4;

/**
 * A composable slot written as a four-argument lambda (scope, padding, composer, changed): rendering
 * it as a {@link ContentBlock} invokes it.
 */
public interface ComposeLambda4 extends ContentBlock, Function4<Object, Object, Object, Object, Object> {
    @Override
    default void render(Object scope, Object padding, Composer composer, int changed) {
        invoke(scope, padding, composer, changed);
    }
}
