/*
 * Adapts a target object into a three-argument function chosen by tag. Tag 0 calls the target as a
 * one-argument function on the first argument and returns Unit. Tag 1 wraps the target and the
 * second argument in a BoundCall. Any other tag signals a CountedSignal target.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Callback, TernaryFunction {
    public final int tag;
    public final Object target;

    public FunctionAdapter(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public Object combine3(Object obj, Object obj2, Object obj3) {
        switch (this.tag) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return Unit.INSTANCE;
            case 1:
                return new BoundCall(this.target, 1, obj2);
            default:
                AtomicIntegerFieldUpdater countUpdater = CountedSignal.countUpdater;
                ((CountedSignal) this.target).signal();
                return Unit.INSTANCE;
        }
    }
}
