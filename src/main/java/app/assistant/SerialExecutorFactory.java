package app.assistant;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the executor that ScheduledSerialExecutor runs its commands on: one daemon thread, so
 * commands run one at a time in the order given.
 */
public final class SerialExecutorFactory implements FloatSupplier {
    public static final SerialExecutorFactory INSTANCE = new SerialExecutorFactory();

    private SerialExecutorFactory() {
    }

    @Override
    public Object invoke() {
        return Executors.newSingleThreadExecutor(new DaemonThreadFactory("SerialExecutor", new AtomicInteger()));
    }
}
