package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument lambda over two captured values, picked by kind. Kind 9 is the cancellation
 * handler of a bring-into-view request: it takes the request (first) out of its queue (second).
 * The first commit holds no body for the other kinds (SuspendBlock 8 makes kind 10), so invoking
 * one of those throws.
 */
public final class RememberHelper implements Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    public RememberHelper(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public static RememberHelper create(Object first, Object second, int kind) {
        return new RememberHelper(first, second, kind);
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 9) {
            ((RequestQueue) second).list.remove(first);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("RememberHelper kind " + kind + " has no body in this build");
    }
}
