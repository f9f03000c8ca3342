/*
 * Creates a fresh IpcCounters and ignores its key; PendingConnectionTask.notifyReady passes
 * INSTANCE to CounterMaps.getOrCreate before incrementing counter4.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class DisconnectCountersFactory extends FunctionBase implements Function1<Object, Object> {
    public static final DisconnectCountersFactory INSTANCE = new DisconnectCountersFactory();

    public DisconnectCountersFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object key) {
        return new IpcCounters();
    }
}
