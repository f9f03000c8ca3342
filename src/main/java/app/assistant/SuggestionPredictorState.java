package app.assistant;

import android.content.Context;

import com.facebook.models.ModelLoader;
import com.facebook.models.ModelMetadata;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerImpl;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ScheduledExecutorService;

import org.pytorch.IValue;

/**
 * The typeahead's word model: the personalized model (named by config logSessionName, version
 * cacheVersion) is loaded first, and the global one (config modelName at version, asset
 * modelAssetName) when that fails (PredictorCallback 3 and 4). Once a model is held
 * (nativeHolder), computeScores runs it on the typed text and gives one score per vocabulary index;
 * without a model it gives null. Loading is timed under QPL marker 50799377.
 */
public final class SuggestionPredictorState {
    public final Context context;
    public final ConfigHolder3 configHolder;
    public final ModelLoader modelLoader;
    public final ListeningExecutorService taskExecutor;
    public final ScheduledExecutorService executor;
    public final QuickPerformanceLogger logger = new QuickPerformanceLoggerImpl();
    public NativeModelHolder nativeHolder;
    public boolean personalizedReady;
    public boolean loaded;
    public boolean loading;
    /** Set once the model has given scores. */
    public boolean warmed;
    public boolean ready;

    public SuggestionPredictorState(Context context, ConfigHolder3 configHolder, ModelLoader modelLoader,
            ListeningExecutorService taskExecutor, ScheduledExecutorService executor) {
        this.context = context;
        this.configHolder = configHolder;
        this.modelLoader = modelLoader;
        this.taskExecutor = taskExecutor;
        this.executor = executor;
    }

    /**
     * Starts loading the personalized model, unless a load runs or a model is held (retry loads again
     * after a failure). The future completes when the metadata lookup did.
     */
    public synchronized ListenableFuture<ModelMetadata> load(boolean retry) {
        if (loading || (loaded && !retry)) {
            return Futures.immediateFuture(null);
        }
        loading = true;
        logger.markerStart(50799377);
        logger.markerPoint(50799377, "load_personalized_model_start");
        TypeaheadConfig config = configHolder.config;
        ListenableFuture<ModelMetadata> future = modelLoader.loadModelMetadata(config.logSessionName, (int) config.cacheVersion);
        FutureUtils.addCallback(new PredictorCallback(this, 3), future, executor);
        return future;
    }

    /** Loads the global model (after the personalized one failed). */
    public static void loadGlobalModel(SuggestionPredictorState state) {
        state.logger.markerPoint(50799377, "load_model_start");
        TypeaheadConfig config = state.configHolder.config;
        ListenableFuture<ModelMetadata> future = state.modelLoader.loadModelMetadata(config.modelName, config.version);
        FutureUtils.addCallback(new PredictorCallback(state, 4), future, state.executor);
    }

    /** The model's score per vocabulary index for the word after text, or null without a model. */
    public float[] computeScores(QueryContext query) {
        NativeModelHolder holder;
        synchronized (this) {
            holder = nativeHolder;
        }
        if (holder == null) {
            return null;
        }
        float[] scores = holder.model.forward(IValue.from(query.precedingText)).toTensor().getDataAsFloatArray();
        synchronized (this) {
            warmed = true;
        }
        return scores;
    }

    /** Same as computeScores. */
    public float[] predict(QueryContext query) {
        return computeScores(query);
    }
}
