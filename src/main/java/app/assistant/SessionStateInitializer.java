/*
 * Singleton one-argument function that marks a SessionState as enabled and not paused and then
 * returns Unit.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionStateInitializer extends FunctionBase implements Function1<Object, Object> {
    public static final SessionStateInitializer INSTANCE = new SessionStateInitializer();

    public SessionStateInitializer() {
        // Arity 1 is passed to FunctionBase.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a SessionState, or the cast throws before any field is set.
        SessionState sessionState = (SessionState) obj;
        Preconditions2.checkParameter(sessionState, 0);
        sessionState.enabled = true;
        sessionState.paused = false;
        return Unit.INSTANCE;
    }
}
