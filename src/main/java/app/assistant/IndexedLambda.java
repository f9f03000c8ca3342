package app.assistant;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument lambda picked by index. Index 25 is the default factory of the bring-into-view
 * spec local (DefaultAnimationSpecs.LocalBringIntoViewSpec): it gives the shared default spec. The
 * first commit holds no body for other indexes, so invoking one of those throws.
 */
public final class IndexedLambda implements Function0<Object> {
    public final int index;

    private IndexedLambda(int index) {
        this.index = index;
    }

    public static IndexedLambda of(int index) {
        return new IndexedLambda(index);
    }

    @Override
    public Object invoke() {
        if (index == 25) {
            return DefaultAnimationSpecs.DefaultBringIntoViewSpec;
        }
        throw new IllegalStateException("IndexedLambda " + index + " has no body in this build");
    }
}
