/*
 * Schedules the asynchronous send of one marker event as a chain of futures: optional sampling
 * stages, then a MarkerFinishTask, then a MarkerCompleteTask. Each step is started with
 * Futures.whenAllSucceed on the previous step's future, so a step runs only after the one before
 * it has succeeded. Sampling stages run on the logger's own executor, while the finish and
 * complete steps run on the executor passed to the constructor.
 */
package app.assistant;

import com.facebook.quicklog.QuickEventImpl;
import com.facebook.quicklog.QuickPerformanceLoggerGKs;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Collection;
import java.util.Iterator;

public final class MarkerSendTask implements Runnable{
    public static final String __redex_internal_original_name = "QuickPerformanceLoggerImpl$$ExternalSyntheticLambda0";
    public final QplLogger logger;
    public final QuickEventImpl event;

    /**
     * Runs the finish and complete steps; the local variable named executor in run is the logger's
     * executor, used for the sampling stages.
     */
    public final TaskExecutor2 executor;

    public MarkerSendTask(TaskExecutor2 executor, QuickEventImpl markerEvent, QplLogger qpl) {
        logger = qpl;
        event = markerEvent;
        this.executor = executor;
    }

    @Override
    public final void run() {
        QplLogger qpl = logger;
        QuickEventImpl markerEvent = event;
        TaskExecutor2 taskExecutor = executor;
        // Completed with the event by MarkerFinishTask; the complete step waits on it.
        SettableFuture loggingTask = SettableFuture.create();
        TaskExecutor2 executor = qpl.executor;
        QplLogger.recordStage(executor, "BackgroundExecution", "mature");

        Lazy metadataCategories = qpl.metadataCategories;
        GateConfig gateConfig = null;
        if (markerEvent.metadataMask != 0L) {
            Iterator categories = ((Collection) metadataCategories.get()).iterator();
            if (categories.hasNext()) {
                categories.next();
                throw ValueHelpers.newException("metadataCategory");
            }
        }

        // Head of the chain: an already finished future, so with no sampled stage the finish step
        // can start at once.
        ListenableFuture metadataCompletion = Futures.immediateFuture(null);
        SamplingConfig samplingConfig = qpl.samplingConfig;
        if (samplingConfig != null && markerEvent.metadataMask != 0L) {
            QuickPerformanceLoggerGKs gkReporter = qpl.gks;
            if (gkReporter != null) {
                gateConfig = gkReporter.getGateConfig();
            }

            // A stage runs only when bit stageIndex - 1 is set in the mask, e.g. mask 0b101
            // selects stages 1 and 3. Each selected stage waits for the previous one and becomes
            // the new head, so stages run one at a time in stageIds order.
            for (int stageIndex : samplingConfig.stageIds) {
                if ((markerEvent.metadataMask & (1L << (stageIndex - 1))) != 0L) {
                    SettableFuture sampledTask = SettableFuture.create();
                    ImmutableList list = ImmutableList.copyOf(new ListenableFuture[]{metadataCompletion});
                    FutureList inputs = new FutureList(list);
                    MarkerSampleTask sampleTask =
                            new MarkerSampleTask(executor, gateConfig, markerEvent, samplingConfig, qpl, sampledTask, stageIndex);
                    ActionSchemaCallable action = new ActionSchemaCallable(inputs, 0, sampleTask);
                    ImmutableList futures = inputs.futures;
                    Futures.whenAllSucceed(futures).call(action, executor);
                    metadataCompletion = sampledTask;
                }
            }
        }

        ImmutableList list = ImmutableList.copyOf(new ListenableFuture[]{metadataCompletion});
        FutureList inputs = new FutureList(list);
        MarkerFinishTask finishTask = new MarkerFinishTask(markerEvent, qpl, loggingTask);
        ActionSchemaCallable action = new ActionSchemaCallable(inputs, 0, finishTask);
        ImmutableList futures = inputs.futures;
        ListenableFuture runner = Futures.whenAllSucceed(futures).call(action, taskExecutor);

        // The callback watches the finish step's future on the constructor's executor.
        PredictorCallback callback = new PredictorCallback(qpl, 6);
        FutureUtils.addCallback(callback, runner, taskExecutor);

        // Waits on loggingTask rather than on the finish future, so completion can start as soon
        // as MarkerFinishTask sets it.
        list = ImmutableList.copyOf(new ListenableFuture[]{loggingTask});
        inputs = new FutureList(list);
        MarkerCompleteTask completeTask = new MarkerCompleteTask(markerEvent, qpl);
        action = new ActionSchemaCallable(inputs, 0, completeTask);
        futures = inputs.futures;
        runner = Futures.whenAllSucceed(futures).call(action, taskExecutor);
    }
}
