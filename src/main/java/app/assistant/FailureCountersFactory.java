/*
 * Creates a fresh IpcCounters and ignores its key; IpcStatsLogger.recordFailure passes INSTANCE to
 * CounterMaps.getOrCreate before incrementing counter7.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class FailureCountersFactory extends FunctionBase implements Function1<Object, Object> {
    public static final FailureCountersFactory INSTANCE = new FailureCountersFactory();

    public FailureCountersFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object key) {
        return new IpcCounters();
    }
}
