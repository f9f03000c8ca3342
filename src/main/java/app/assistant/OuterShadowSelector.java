package app.assistant;

import kotlin.jvm.functions.Function1;

/** The outer shadow of a shadow style. */
public final class OuterShadowSelector implements Function1<Object, Object> {
    public static final OuterShadowSelector INSTANCE = new OuterShadowSelector();

    @Override
    public Object invoke(Object style) {
        return ((LongPressCallback) style).geometry.outer;
    }
}
