package app.assistant;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * A callback over two captured values, chosen by tag. Tag 27 (no argument) takes the focus
 * tracker held in second out of first's (a TextFieldHost's) registry. Tag 36 (one argument, an
 * item index) writes the index into first (the selection state) when it names an item of
 * second's MenuSections.
 */
public final class CapturedLambda implements Function0<Unit>, Function1<Object, Unit>, kotlin.jvm.internal.FunctionBase<Unit> {
    public final Object first;
    public final int tag;
    public final Object second;

    public CapturedLambda(Object first, int tag, Object second) {
        this.first = first;
        this.tag = tag;
        this.second = second;
    }

    /** A new tag callback over first and second, remembered in the composer's current slot. */
    public static CapturedLambda create(Composer composer, Object first, Object second, int tag) {
        CapturedLambda lambda = new CapturedLambda(first, tag, second);
        composer.updateRememberedValue(lambda);
        return lambda;
    }

    /** Its arity as Kotlin's casts check it (tag 27 takes no argument, 36 one): it is both a Function0 and a Function1. */
    @Override
    public int getArity() {
        return tag == 27 ? 0 : 1;
    }

    @Override
    public Unit invoke() {
        if (tag != 27) {
            throw new IllegalStateException("No callback without argument for tag " + tag);
        }
        Object tracker = ((Ref.ObjectRef<?>) second).element;
        if (tracker != null) {
            ((TextFieldHost) first).focusRegistry.trackers.remove(tracker);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object arg) {
        if (tag != 36) {
            throw new IllegalStateException("No callback with argument for tag " + tag);
        }
        int index = BoxedFlags.toInt(arg);
        int count = 0;
        for (Object section : (List<?>) second) {
            count += ((MenuSection) section).items.size();
        }
        if (index >= 0 && index < count) {
            ((MutableState<Object>) first).setValue(index);
        }
        return Unit.INSTANCE;
    }
}
