package app.assistant;

import android.util.SparseArray;

import com.facebook.quicklog.QuickEventImpl;
import com.google.common.util.concurrent.SettableFuture;

/**
 * One metadata stage of a marker being sent: the stage's provider, when it matches the gate
 * config, adds its snapshot to the marker's end metadata. done is set when the stage is over,
 * whatever happened, so the next stage and the send still run.
 */
public final class MarkerSampleTask implements Runnable {
    public final TaskExecutor2 executor;
    public final GateConfig gateConfig;
    public final QuickEventImpl event;
    public final SamplingConfig samplingConfig;
    public final QplLogger logger;
    public final SettableFuture done;
    public final int stageId;

    public MarkerSampleTask(TaskExecutor2 executor, GateConfig gateConfig, QuickEventImpl event, SamplingConfig samplingConfig, QplLogger logger, SettableFuture done, int stageId) {
        this.executor = executor;
        this.gateConfig = gateConfig;
        this.event = event;
        this.samplingConfig = samplingConfig;
        this.logger = logger;
        this.done = done;
        this.stageId = stageId;
    }

    @Override
    public void run() {
        try {
            QplHandler provider = stageId < samplingConfig.providers.length ? samplingConfig.providers[stageId] : null;
            if (provider == null || gateConfig == null || !provider.matches(gateConfig)) {
                return;
            }
            Object snapshot = provider.getSnapshot();
            TimedLock lock = TimedLock.acquire(event);
            try {
                SparseArray metadata = event.mEndMetadata;
                if (metadata == null) {
                    metadata = new SparseArray();
                    event.mEndMetadata = metadata;
                }
                metadata.put(provider.getId(), snapshot);
            } finally {
                lock.unlock();
            }
        } finally {
            done.set(null);
        }
    }
}
