package app.assistant;

import com.facebook.models.ModelLoader;
import com.facebook.models.ModelMetadata;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ScheduledExecutorService;

import org.pytorch.IValue;

/**
 * The typeahead's emoji model (config modelKey at version; its file is the asset named by config
 * modelName, PredictorCallback 2). Once held (nativeHolder), predictEmoji runs it on the typed text
 * and gives one confidence per emoji label; without it, null.
 */
public final class EmojiModel {
    public final ConfigHolder3 configHolder;
    public final ModelLoader modelLoader;
    public final ListeningExecutorService taskExecutor;
    public final ScheduledExecutorService executor;
    public NativeModelHolder nativeHolder;
    public boolean loaded;
    public boolean loading;
    public boolean loadFailed;
    public boolean ready;

    public EmojiModel(ConfigHolder3 configHolder, ModelLoader modelLoader, ListeningExecutorService taskExecutor,
            ScheduledExecutorService executor) {
        this.configHolder = configHolder;
        this.modelLoader = modelLoader;
        this.taskExecutor = taskExecutor;
        this.executor = executor;
    }

    /** Starts loading unless a load runs or the model is held (retry loads again after a failure). */
    public synchronized ListenableFuture<ModelMetadata> load(boolean retry) {
        if (loading || (loaded && !retry)) {
            return Futures.immediateFuture(null);
        }
        loading = true;
        TypeaheadConfig config = configHolder.config;
        ListenableFuture<ModelMetadata> future = modelLoader.loadModelMetadata(config.modelKey, config.version);
        FutureUtils.addCallback(new PredictorCallback(this, 2), future, executor);
        return future;
    }

    /** The confidence per emoji label for text, or null without a model. */
    public float[] predictEmoji(QueryContext query) {
        NativeModelHolder holder;
        synchronized (this) {
            holder = nativeHolder;
        }
        if (holder == null) {
            return null;
        }
        return holder.model.runMethod("predict_emoji", IValue.from(query.precedingText)).toTensor().getDataAsFloatArray();
    }
}
