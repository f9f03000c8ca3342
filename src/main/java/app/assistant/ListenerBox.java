package app.assistant;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Kind 2: the disposable effect of a content in an animated switch. When the content leaves the
 * composition, its state is removed from the list of contents shown and from the root scope's
 * target sizes.
 */
public final class ListenerBox extends FunctionBase implements Function1<Object, Object> {
    public final Object list;
    public final TransitionRootScope rootScope;
    public final Object value;
    public final int kind;

    public ListenerBox(Object list, TransitionRootScope rootScope, Object value, int kind) {
        super(1);
        this.list = list;
        this.rootScope = rootScope;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object effectScope) {
        if (kind != 2) {
            throw new IllegalStateException("ListenerBox kind " + kind);
        }
        return (DisposableEffectResult) () -> {
            ((Collection) list).remove(value);
            rootScope.sizeConfig.remove(value);
        };
    }
}
