/*
 * Warm-up task for one of two prediction models chosen by caseId: 0 loads an emoji model, and any
 * other value loads a typeahead suggestion model. Each path logs a START telemetry event, then
 * holds the target's monitor while it starts an asynchronous load handled by a PredictorCallback
 * on the target's executor, or skips it. Afterwards it logs an outcome event derived from the
 * target's ready flag and preferFallback, and it returns an empty list.
 */
package app.assistant;

import com.facebook.models.ModelLoader;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorletix.assistant.config.AssistantDeviceSettings;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

public final class ModelWarmupCallable implements Callable {
    public final int caseId;
    public final Object target;
    public final boolean preferFallback;

    public ModelWarmupCallable(Object target, int caseId, boolean preferFallback) {
        this.caseId = caseId;
        this.target = target;
        this.preferFallback = preferFallback;
    }

    @Override
    public final Object call() {
        int id = this.caseId;
        NativeLibLoader.trace("torch-code-gen", 16);
        switch (id) {
            case 0:
                Telemetry telemetry = Telemetry.INSTANCE;
                telemetry.log(TelemetryEvent.START);
                EmojiModel emojiModel = (EmojiModel) this.target;
                synchronized (emojiModel) {
                    // The set passes the primary config's model id to the loader along with the
                    // emoji model name and version.
                    Set set = ObjectFactories.newHashSet();
                    ConfigHolder3 emojiConfigHolder = emojiModel.configHolder;
                    set.add(emojiConfigHolder.config.modelId);
                    TypeaheadConfig emojiConfig = emojiConfigHolder.config;
                    String emojiModelName = emojiConfig.emojiModelName;
                    Integer emojiModelVersion = emojiConfig.emojiModelVersion;
                    // Both name and version are required; if either is null the load is skipped,
                    // the gap is logged and ready is forced to false.
                    if (emojiModelName != null && emojiModelVersion != null) {
                        ListenableFuture future = emojiModel.modelLoader.load(emojiModelName, emojiModelVersion.intValue(), set);
                        FutureUtils.addCallback(new PredictorCallback(emojiModel, 2), future, emojiModel.executor);
                    } else {
                        Logger2.logFormatted("LiteLMEmojiSuggestionPredictor",
                                "Missing required emoji model info: emojiModelName: %s, emojiModelVersion: %d", emojiModelName, emojiModelVersion);
                        emojiModel.ready = false;
                    }
                }
                // ready is read after the lock is released while an asynchronous load may still be
                // pending. False gives SUCCESS when preferFallback is set and FAILURE otherwise,
                // and true gives SKIPPED; for example, a missing name with preferFallback false
                // logs FAILURE.
                telemetry.log(!emojiModel.ready ? this.preferFallback ? TelemetryEvent.SUCCESS : TelemetryEvent.FAILURE : TelemetryEvent.SKIPPED);
                return Collections.emptyList();
            default:
                Telemetry telemetry2 = Telemetry.INSTANCE;
                telemetry2.log(TelemetryEvent.START);
                SuggestionPredictorState typeaheadPredictor = (SuggestionPredictorState) this.target;
                synchronized (typeaheadPredictor) {
                    // The labeled block lets the personalized path use break to skip the
                    // global-model fallback.
                    loadModel:
                    {
                        // The personalized model is tried only when federated learning is enabled,
                        // the config enables vocab and a personalization folder for the log
                        // session exists; otherwise the global model is loaded.
                        if (AssistantDeviceSettings.INSTANCE.isKeyboardFederatedLearningEnabled()) {
                            ConfigHolder3 configHolder3 = typeaheadPredictor.configHolder;
                            if (configHolder3.config.enableVocab) {
                                if (ObjectFactories.fileFromPath(StringUtils.join("data/data/com.lorletix.assistant/cache/", configHolder3.config.logSessionName, "/personalization")).exists()) {
                                    Logger2.logVerboseMessage("LiteLMSuggestionPredictor", "Personalized model folder path exists!");
                                    typeaheadPredictor.logger.markerPoint(50799377, "load_personalized_model_start");
                                    ModelLoader modelLoaderBase = typeaheadPredictor.modelLoader;
                                    TypeaheadConfig typeaheadConfig = configHolder3.config;
                                    // Metadata is requested by session name and by cache version
                                    // narrowed to int; the PredictorCallback tagged 3 handles the
                                    // result.
                                    ListenableFuture future = modelLoaderBase.loadModelMetadata(typeaheadConfig.logSessionName, (int) typeaheadConfig.cacheVersion);
                                    FutureUtils.addCallback(new PredictorCallback(typeaheadPredictor, 3), future, typeaheadPredictor.executor);
                                    break loadModel;
                                }
                                Logger2.logVerboseMessage("LiteLMSuggestionPredictor", "Personalized model folder path does not exist!");
                            }
                        }
                        SuggestionPredictorState.loadGlobalModel(typeaheadPredictor);
                    }
                }
                // Same outcome mapping as the emoji path, read from the typeahead predictor's
                // ready flag.
                telemetry2.log(!typeaheadPredictor.ready ? this.preferFallback ? TelemetryEvent.SUCCESS : TelemetryEvent.FAILURE : TelemetryEvent.SKIPPED);
                return Collections.emptyList();
        }
    }
}
