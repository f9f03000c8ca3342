/*
 * Routes the success or failure of asynchronous loads to one of several targets, choosing the
 * branch by a case number fixed at construction. Cases 0 and 1 store a model alphabet and a
 * supplemental vocabulary, lowercased, on a typeahead provider's interaction logger, and case 0
 * also hands the alphabet to the provider's auto-corrector. Case 2 loads an emoji model, and cases
 * 3 and 4 load the personalized and global suggestion models; each reads model metadata, creates a
 * native module on the CPU and updates the target's loaded and loading flags, and cases 3 and 4
 * also annotate a shared performance marker. A failed personalized load, reported through either
 * callback, hands off to the global model load, and case 5 only releases a scheduling guard on
 * either outcome.
 */
package app.assistant;

import com.facebook.assistant.clientplatform.keyboard.logger.SmartKeyboardInteractionsLogger;
import com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider;
import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.jni.CppException;
import com.facebook.models.ModelAssetMetadata;
import com.facebook.models.ModelMetadata;
import com.facebook.papaya.client.platform.PlatformRichJobSchedulingGuard;
import com.facebook.quicklog.QuickPerformanceLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.pytorch.Device;
import org.pytorch.LiteNativePeer;

/**
 * Both fields are final and set once, and the target is cast to a different type in each case, so
 * a target whose type does not match its case number fails with ClassCastException when a callback
 * arrives.
 */
public final class PredictorCallback implements QueryResultCallback {
    public final Object target;
    /**
     * Selects the branch in both callbacks: 0 alphabet, 1 supplemental vocabulary, 2 emoji model,
     * 3 personalized model, 4 global model, 5 guard release; any other number does nothing on
     * success and logs on failure.
     */
    public final int caseId;

    /**
     * Note the argument order: the target comes first and the case number second.
     */
    public PredictorCallback(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.caseId) {
            case 0:
                // Case 0 receives the alphabet as a list, and the vocabulary step further down
                // treats a null or empty list as no vocabulary.
                List list = (List) obj;
                ByteLMWordTypeaheadProvider byteLMWordTypeaheadProvider = (ByteLMWordTypeaheadProvider) this.target;
                AutoCorrector autoCorrector = byteLMWordTypeaheadProvider.autoCorrector;
                if (autoCorrector != null) {
                    boolean keyMapsEnabled = byteLMWordTypeaheadProvider.keyMapsEnabled;
                    // The alphabet is applied to the corrector only once; after the first list, or
                    // once the corrector is closed, later lists skip this step but still reach the
                    // logger below.
                    if (!autoCorrector.staticAlphabetSet && !autoCorrector.closed) {
                        autoCorrector.staticAlphabetSet = true;
                        autoCorrector.keys = list;
                        // One key map is built per alphabet entry, in list order, so keyMaps index
                        // i lines up with keys index i.
                        if (keyMapsEnabled) {
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                List keyMaps = autoCorrector.keyMaps;
                                HashMap keyMap = KeyMapBuilder.build((String) autoCorrector.keys.get(i));
                                keyMaps.add(keyMap);
                            }
                        }
                        // Queued on the corrector's own executor only after keys and the optional
                        // key maps are in place, so the task receives the same list that was just
                        // stored.
                        autoCorrector.executor.execute(new AlphabetLoadTask(autoCorrector, list));
                    }
                }
                SmartKeyboardInteractionsLogger smartKeyboardInteractionsLogger = byteLMWordTypeaheadProvider.logger;
                boolean z;
                // A non-empty list is stored only while no vocabulary is held; a second non-empty
                // list returns early and keeps the first. A null or empty list sets the flag to
                // false but leaves the earlier set in place.
                if (list != null && !list.isEmpty()) {
                    if (smartKeyboardInteractionsLogger.hasPersonalizedVocab) {
                        return;
                    }
                    Set newHashSet = ObjectFactories.newHashSet();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // Lowercasing with Locale.US keeps the result independent of the device
                        // locale; for example "Hello" and "HELLO" both become "hello" and collapse
                        // to one set entry.
                        newHashSet.add(((String) it.next()).toLowerCase(Locale.US));
                    }
                    // Wrapped as unmodifiable, so code reading the logger's set cannot change it.
                    smartKeyboardInteractionsLogger.personalizedVocab = Collections.unmodifiableSet(newHashSet);
                    z = true;
                } else {
                    z = false;
                }
                smartKeyboardInteractionsLogger.hasPersonalizedVocab = z;
                return;
            case 1:
                // Case 1 repeats the vocabulary half of case 0 for the supplemental vocabulary
                // without touching the auto-corrector, and it accepts any Collection, not only a
                // List.
                Collection collection = (Collection) obj;
                SmartKeyboardInteractionsLogger smartKeyboardInteractionsLogger2 = ((ByteLMWordTypeaheadProvider) this.target).logger;
                boolean z2;
                if (collection != null && !collection.isEmpty()) {
                    if (smartKeyboardInteractionsLogger2.hasSupplementalVocab) {
                        return;
                    }
                    Set newHashSet2 = ObjectFactories.newHashSet();
                    Iterator it2 = collection.iterator();
                    while (it2.hasNext()) {
                        newHashSet2.add(((String) it2.next()).toLowerCase(Locale.US));
                    }
                    smartKeyboardInteractionsLogger2.supplementalVocab = Collections.unmodifiableSet(newHashSet2);
                    z2 = true;
                } else {
                    z2 = false;
                }
                smartKeyboardInteractionsLogger2.hasSupplementalVocab = z2;
                return;
            case 2:
                ModelMetadata modelMetadata = (ModelMetadata) obj;
                EmojiModel emojiModel = (EmojiModel) this.target;
                TypeaheadConfig typeaheadConfig = emojiModel.configHolder.config;
                // Each failure branch logs and clears loaded, and the shared reset at the end of
                // this case clears loading for all of them.
                if (modelMetadata == null) {
                    Object[] objArr = new Object[2];
                    objArr[0] = typeaheadConfig.requestPanel;
                    objArr[1] = typeaheadConfig.maxSuggestions;
                    LoggerFacade.logErrorFormat("LiteLMEmojiSuggestionPredictor", " Model %s:%d metadata is null ", objArr);
                    emojiModel.loaded = false;
                } else {
                    String str = typeaheadConfig.modelName;
                    if (str == null) {
                        LoggerFacade.logErrorMessage("LiteLMEmojiSuggestionPredictor", " emoji model key is null when emoji is enabled");
                        emojiModel.loaded = false;
                    } else {
                        // The configured model name is also the asset key looked up in the
                        // metadata, and the returned string is the file path the module is created
                        // from.
                        String asset = modelMetadata.getAsset(str);
                        if (asset == null) {
                            LoggerFacade.logErrorFormat("LiteLMEmojiSuggestionPredictor", " Failed to get model asset from static assets. getAsset call with asset %s returned null. Model name: %s", str, typeaheadConfig.modelName);
                            emojiModel.loaded = false;
                        } else {
                            // Every native module in this class is created on Device.CPU.
                            Device computeDevice = Device.CPU;
                            LiteNativePeer liteNativePeer;
                            try {
                                liteNativePeer = new LiteNativePeer(asset, null, computeDevice);
                            } catch (CppException e) {
                                LoggerFacade.logErrorFormat("LiteLMEmojiSuggestionPredictor", " Load module error for emoji model %s at file path : %s, %s", typeaheadConfig.modelName, asset, e);
                                emojiModel.loaded = false;
                                // Needed because this early return skips the shared reset of
                                // loading at the end of the case.
                                emojiModel.loading = false;
                                return;
                            }
                            // Only a module that was constructed successfully is wrapped and
                            // published, so none of the failure paths above change nativeHolder.
                            NativeModelHolder nativeModelHolder = new NativeModelHolder();
                            nativeModelHolder.model = liteNativePeer;
                            emojiModel.nativeHolder = nativeModelHolder;
                            String str2 = typeaheadConfig.modelName;
                            // Checking the verbose level first avoids formatting a message that
                            // would be dropped anyway.
                            if (Logger2.isVerboseEnabled()) {
                                LoggerFacade.logVerboseMessage("LiteLMEmojiSuggestionPredictor", StringFormatUtil.formatStrLocaleSafe(" Successfully loaded model: %s, %s", str2, str));
                            }
                            emojiModel.loaded = true;
                        }
                    }
                }
                // Reached by every branch of case 2 except the load-error return, which clears the
                // flag itself, so a finished attempt never leaves loading set.
                emojiModel.loading = false;
                return;
            case 3:
                // Case 3 tries the personalized model. Its failures only log and annotate the
                // marker, leaving loaded and loading as they were, and the check at the end of the
                // case then starts the global model load.
                ModelMetadata modelMetadata2 = (ModelMetadata) obj;
                SuggestionPredictorState suggestionPredictorState = (SuggestionPredictorState) this.target;
                if (modelMetadata2 == null) {
                    Object[] objArr2 = new Object[2];
                    TypeaheadConfig typeaheadConfig2 = suggestionPredictorState.configHolder.config;
                    objArr2[0] = typeaheadConfig2.logSessionName;
                    objArr2[1] = typeaheadConfig2.cacheVersion;
                    LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", " Personalized model %s:%d metadata is null. Will attempt loading the non-personalized model.", objArr2);
                    // Cases 3 and 4 use the same marker id; personalized failures annotate the
                    // load_personalized_model_failure_reason key, while global failures use
                    // load_model_failure_reason.
                    suggestionPredictorState.logger.markerAnnotate(50799377, "load_personalized_model_failure_reason", "metadata_null");
                } else {
                    List<ModelAssetMetadata> allAssetMetadatas = modelMetadata2.getAllAssetMetadatas();
                    // A null list is logged as empty; an empty but non-null list runs through the
                    // loop and is reported as a missing asset.
                    if (allAssetMetadatas != null) {
                        Iterator<ModelAssetMetadata> it3 = allAssetMetadatas.iterator();
                        // Only the first asset named "model" counts; without a path it is treated as missing.
                        while (true) {
                            if (it3.hasNext()) {
                                ModelAssetMetadata next = it3.next();
                                if (!next.name.equals("model")) {
                                    continue;
                                }
                                String str4 = next.path;
                                if (str4 != null) {
                                    // Only CppException is caught here, so any other exception
                                    // from the constructor propagates out of onSuccess.
                                    try {
                                        SuggestionPredictorState suggestionPredictorState2 = (SuggestionPredictorState) this.target;
                                        Device computeDevice2 = Device.CPU;
                                        LiteNativePeer liteNativePeer2 = new LiteNativePeer(str4, null, computeDevice2);
                                        NativeModelHolder nativeModelHolder2 = new NativeModelHolder();
                                        nativeModelHolder2.model = liteNativePeer2;
                                        suggestionPredictorState2.nativeHolder = nativeModelHolder2;
                                    } catch (CppException e) {
                                        Object[] objArr3 = new Object[3];
                                        objArr3[0] = ((SuggestionPredictorState) this.target).configHolder.config.logSessionName;
                                        objArr3[1] = str4;
                                        objArr3[2] = e;
                                        LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", "Load module error while trying to load personalized model %s at file path : %s, %s", objArr3);
                                        suggestionPredictorState.logger.markerAnnotate(50799377, "load_personalized_model_failure_reason", "load_error");
                                    }
                                    // Success is read back from the shared nativeHolder field;
                                    // when it is set, the personalized flag, loaded and loading
                                    // are updated together, which makes the fallback at the end of
                                    // the case skip the global load.
                                    NativeModelHolder nativeModelHolder3 = suggestionPredictorState.nativeHolder;
                                    QuickPerformanceLogger quickPerformanceLogger = suggestionPredictorState.logger;
                                    if (nativeModelHolder3 != null) {
                                        quickPerformanceLogger.markerPoint(50799377, "load_personalized_model_end");
                                        suggestionPredictorState.personalizedReady = true;
                                        suggestionPredictorState.loaded = true;
                                        suggestionPredictorState.loading = false;
                                    } else {
                                        quickPerformanceLogger.markerAnnotate(50799377, "load_personalized_model_failure_reason", "model_null");
                                    }
                                    // The outcome is logged from the same field, as a verbose
                                    // message on success and as an error otherwise.
                                    ConfigHolder3 configHolder3 = suggestionPredictorState.configHolder;
                                    NativeModelHolder nativeModelHolder4 = suggestionPredictorState.nativeHolder;
                                    TypeaheadConfig typeaheadConfig3 = configHolder3.config;
                                    if (nativeModelHolder4 != null) {
                                        String str5 = typeaheadConfig3.logSessionName;
                                        Long l = typeaheadConfig3.cacheVersion;
                                        if (Logger2.isVerboseEnabled()) {
                                            LoggerFacade.logVerboseMessage("LiteLMSuggestionPredictor", StringFormatUtil.formatStrLocaleSafe(" Successfully loaded personalized model: %s, %s, %s", str5, l, "model"));
                                        }
                                    } else {
                                        LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", " Personalized model load error (null!): %s, %s, %s.", typeaheadConfig3.logSessionName, typeaheadConfig3.cacheVersion, "model");
                                    }
                                    // Leaves the search after the first "model" asset that has a
                                    // path, whether or not its load worked.
                                    break;
                                }
                            }
                            // Reached once the iterator runs out without a usable match; the break
                            // after the annotation ends the otherwise endless loop.
                            Object[] objArr4 = new Object[3];
                            objArr4[0] = "model";
                            TypeaheadConfig typeaheadConfig4 = ((SuggestionPredictorState) this.target).configHolder.config;
                            objArr4[1] = typeaheadConfig4.logSessionName;
                            objArr4[2] = typeaheadConfig4.cacheVersion;
                            LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", " Failed to get personalized model asset from assets list. No asset found with asset key %s. Model name: %s, Model version : %s", objArr4);
                            suggestionPredictorState.logger.markerAnnotate(50799377, "load_personalized_model_failure_reason", "missing_asset");
                            break;
                        }
                    } else {
                        Object[] objArr5 = new Object[2];
                        TypeaheadConfig typeaheadConfig5 = ((SuggestionPredictorState) this.target).configHolder.config;
                        objArr5[0] = typeaheadConfig5.logSessionName;
                        objArr5[1] = typeaheadConfig5.cacheVersion;
                        LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", "Asset list for personalized model is empty : %s, %s", objArr5);
                        suggestionPredictorState.logger.markerAnnotate(50799377, "load_personalized_model_failure_reason", "asset_list_null");
                    }
                }
                // personalizedReady is set only by the success branch above, so every other
                // outcome of case 3 calls loadGlobalModel on the same state.
                if (!suggestionPredictorState.personalizedReady) {
                    SuggestionPredictorState.loadGlobalModel(suggestionPredictorState);
                    return;
                }
                return;
            case 4:
                // Case 4 loads the global model from the asset named by modelAssetName; unlike
                // case 3 it clears loading on every path and sets loaded on success and on asset
                // or load failure.
                ModelMetadata modelMetadata3 = (ModelMetadata) obj;
                SuggestionPredictorState suggestionPredictorState3 = (SuggestionPredictorState) this.target;
                if (modelMetadata3 == null) {
                    TypeaheadConfig typeaheadConfig6 = suggestionPredictorState3.configHolder.config;
                    LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", " Model %s:%d metadata is null ", MiscUtils.pairOf(typeaheadConfig6.modelName, typeaheadConfig6.version));
                    suggestionPredictorState3.loading = false;
                    suggestionPredictorState3.logger.markerAnnotate(50799377, "load_model_failure_reason", "metadata_null");
                } else {
                    ConfigHolder3 configHolder32 = suggestionPredictorState3.configHolder;
                    String str7 = configHolder32.config.modelAssetName;
                    String asset2 = modelMetadata3.getAsset(str7);
                    if (asset2 == null) {
                        LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", " Failed to get model asset from static assets. getAsset call with asset %s returned null. Model name: %s", str7, configHolder32.config.modelName);
                        suggestionPredictorState3.loaded = false;
                        suggestionPredictorState3.loading = false;
                        suggestionPredictorState3.logger.markerAnnotate(50799377, "load_model_failure_reason", "missing_asset");
                    } else {
                        Device computeDevice3 = Device.CPU;
                        LiteNativePeer liteNativePeer3;
                        try {
                            liteNativePeer3 = new LiteNativePeer(asset2, null, computeDevice3);
                        } catch (CppException e) {
                            LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", "Load module error while trying to load model %s at file path : %s, %s", configHolder32.config.modelName, asset2, e);
                            suggestionPredictorState3.loaded = false;
                            suggestionPredictorState3.loading = false;
                            suggestionPredictorState3.logger.markerAnnotate(50799377, "load_model_failure_reason", "load_error");
                            // This return skips the shared markerEnd at the end of the case, so it
                            // ends the marker itself with the same code.
                            suggestionPredictorState3.logger.markerEnd(50799377, (short) 3);
                            return;
                        }
                        NativeModelHolder nativeModelHolder5 = new NativeModelHolder();
                        nativeModelHolder5.model = liteNativePeer3;
                        suggestionPredictorState3.nativeHolder = nativeModelHolder5;
                        // The success path records only the load_model_end point and returns
                        // without calling markerEnd, unlike each failure path of this case.
                        suggestionPredictorState3.logger.markerPoint(50799377, "load_model_end");
                        suggestionPredictorState3.loaded = true;
                        suggestionPredictorState3.loading = false;
                        NativeModelHolder nativeModelHolder6 = suggestionPredictorState3.nativeHolder;
                        if (nativeModelHolder6 != null) {
                            String str8 = configHolder32.config.modelName;
                            if (Logger2.isVerboseEnabled()) {
                                LoggerFacade.logVerboseMessage("LiteLMSuggestionPredictor", StringFormatUtil.formatStrLocaleSafe(" Successfully loaded model: %s, %s", str8, str7));
                            }
                        } else {
                            LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", " Model load error (null!): %s, %s.", configHolder32.config.modelName, str7);
                        }
                        return;
                    }
                }
                // Reached only after the null-metadata and missing-asset failures, which end the
                // marker with the same code as the load-error path.
                suggestionPredictorState3.logger.markerEnd(50799377, (short) 3);
                return;
            case 5:
                ((PlatformRichJobSchedulingGuard) this.target).release();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Failures map to the same targets by case number; each logs an error and records the
        // failure on its target.
        switch (this.caseId) {
            case 0:
                // Cases 0 and 1 log under the provider's class name and each sets its own error
                // flag on the logger, leaving the stored vocabulary sets and their has-flags
                // unchanged.
                LoggerFacade.logErrorThrowable("com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider", "Could not create model vocab", th);
                ((ByteLMWordTypeaheadProvider) this.target).logger.errorLoadingModelVocab = true;
                return;
            case 1:
                LoggerFacade.logErrorThrowable("com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider", "Could not create supplemental vocab", th);
                ((ByteLMWordTypeaheadProvider) this.target).logger.errorLoadingSupplementalVocab = true;
                return;
            case 2:
                Object[] objArr = new Object[2];
                EmojiModel emojiModel = (EmojiModel) this.target;
                TypeaheadConfig typeaheadConfig = emojiModel.configHolder.config;
                objArr[0] = typeaheadConfig.requestPanel;
                objArr[1] = typeaheadConfig.maxSuggestions;
                LoggerFacade.logErrorFormat("LiteLMEmojiSuggestionPredictor", "Loading Emoji Model %s:%d metadata failed", objArr);
                // Both flags are cleared directly here, since this path has no shared reset as
                // onSuccess does.
                emojiModel.loaded = false;
                emojiModel.loading = false;
                return;
            case 3:
                Object[] objArr2 = new Object[2];
                SuggestionPredictorState suggestionPredictorState = (SuggestionPredictorState) this.target;
                TypeaheadConfig typeaheadConfig2 = suggestionPredictorState.configHolder.config;
                objArr2[0] = typeaheadConfig2.logSessionName;
                objArr2[1] = typeaheadConfig2.cacheVersion;
                LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", " Personalized model %s:%d not loaded. Will attempt loading the non-personalized model.", objArr2);
                suggestionPredictorState.logger.markerAnnotate(50799377, "load_personalized_model_failure_reason", "onFailure callback called, will load global model");
                // Falls back to the global model whenever the personalized metadata request fails,
                // the same hand-off onSuccess makes when no personalized model ends up ready.
                SuggestionPredictorState.loadGlobalModel(suggestionPredictorState);
                return;
            case 4:
                SuggestionPredictorState suggestionPredictorState2 = (SuggestionPredictorState) this.target;
                TypeaheadConfig typeaheadConfig3 = suggestionPredictorState2.configHolder.config;
                LoggerFacade.logErrorFormat("LiteLMSuggestionPredictor", " Model %s:%d metadata is null ", MiscUtils.pairOf(typeaheadConfig3.modelName, typeaheadConfig3.version));
                // Clears both flags and annotates the failure reason; unlike the failure paths in
                // onSuccess, no markerEnd is called here.
                suggestionPredictorState2.loaded = false;
                suggestionPredictorState2.loading = false;
                suggestionPredictorState2.logger.markerAnnotate(50799377, "load_model_failure_reason", "onFailure callback called");
                return;
            case 5:
                ((PlatformRichJobSchedulingGuard) this.target).release();
                return;
            default:
                // Any case number outside 0 to 5 reaches this log line, while onSuccess ignores
                // such numbers without logging.
                LoggerFacade.logErrorThrowable("QuickPerformanceLoggerImpl", "Failed to notify metadata collection or to visit QPL event", th);
                return;
        }
    }
}
