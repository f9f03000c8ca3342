package app.assistant;

import kotlin.jvm.functions.Function1;

/** The inner shadow of a shadow style. */
public final class InnerShadowSelector implements Function1<Object, Object> {
    public static final InnerShadowSelector INSTANCE = new InnerShadowSelector();

    @Override
    public Object invoke(Object style) {
        return ((LongPressCallback) style).geometry.inner;
    }
}
