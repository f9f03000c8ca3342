package app.assistant;

import android.view.View;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback about a view, chosen by tag. Tag 14 is a focus callback: it gets
 * whether view gained focus and passes that to target (a function, or a MutableState it writes).
 */
public final class CapturedViewLambda extends FunctionBase implements Function1<Object, Object> {
    public final Object target;
    public final int tag;
    public final View view;

    public CapturedViewLambda(Object target, int tag, View view) {
        super(1);
        this.target = target;
        this.tag = tag;
        this.view = view;
    }

    @Override
    public Object invoke(Object arg) {
        if (tag != 14) {
            throw new IllegalStateException("No callback for tag " + tag);
        }
        if (target instanceof MutableState) {
            ((MutableState<Object>) target).setValue(arg);
        } else {
            ComposeCalls.invoke(target, arg);
        }
        return Unit.INSTANCE;
    }
}
