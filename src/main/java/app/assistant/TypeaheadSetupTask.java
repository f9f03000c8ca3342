/*
 * Handles a subscriber-join message named OnTypeaheadSuggestionMessage. When no subscriber is
 * recorded yet, it builds the whole typeahead stack. First it creates the ModelLoader, at most
 * once per outer provider, guarded by the setupStarted flag under the provider's lock. It then
 * copies a TypeaheadConfig from the outer provider's fields, builds a ByteLMWordTypeaheadProvider
 * whose optional parts are chosen by feature-flag bits, subscribes its handlers on the event
 * registry, and starts the asynchronous resource loads. Every join, first or not, is then recorded
 * in pendingMessages and announced with an OwnerRefC. TypeaheadTeardownTask undoes the
 * subscriptions and drops the provider when that list empties.
 */
package app.assistant;

import android.content.Context;

import com.facebook.assistant.clientplatform.keyboard.customdictionary.CustomDictionaryListener;
import com.facebook.assistant.clientplatform.keyboard.logger.SmartKeyboardInteractionsLogger;
import com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider;
import com.facebook.assistant.clientplatform.keyboard.modeltypeahead.VocabLoader;
import com.facebook.assistant.clientplatform.keyboard.supplementalsuggestionprovider.SupplementalDictionarySuggestionProvider;
import com.facebook.common.jniexecutors.AndroidAsyncExecutorFactory;
import com.facebook.jni.HybridData;
import com.facebook.models.ModelLoader;
import com.facebook.models.VoltronModuleLoaderProxy;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.tigon.oktigon.OkTigonService;
import com.facebook.tigon.oktigon.OkTigonServiceHolder;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.lorletix.assistant.service.typeahead.OculusTypeaheadProvider;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Loads the typeahead provider when the first typeahead suggestion subscriber joins,
 * then records the subscriber and announces it.
 */
public final class TypeaheadSetupTask implements Runnable {
    public final CallbackAdapter providerHolder;
    public final ArgsSerializable messageSource;

    public TypeaheadSetupTask(final ArgsSerializable messageSource, final CallbackAdapter providerHolder) {
        this.providerHolder = providerHolder;
        this.messageSource = messageSource;
    }

    @Override
    public final void run() {
        // messageSource must yield an OwnerRefA; anything else throws ClassCastException out of
        // run.
        final OwnerRefA messageObj = (OwnerRefA) messageSource.getSelf();
        final SubscriberEntry message = messageObj.state;
        // Joins under any other name are ignored completely: no setup, no record and no
        // announcement.
        if (message.name.equals("OnTypeaheadSuggestionMessage")) {
            OculusTypeaheadProvider outerInstance = (OculusTypeaheadProvider) this.providerHolder.target;
            final List pendingMessages = outerInstance.pendingMessages;
            // Only a join that finds the list empty builds the provider. Later joins skip straight
            // to recording and posting, and a join after teardown has emptied the list builds a
            // fresh provider.
            if (pendingMessages.isEmpty()) {
                final QuickPerformanceLogger perfLogger = outerInstance.perfLogger;
                // All phase points below share this one marker id, so a trace shows start and end
                // pairs for each phase of a single load.
                perfLogger.markerPoint(50791429, "load_typeahead_start");
                perfLogger.markerPoint(50791429, "setup_start");
                // getAndSet(true) inside the lock lets exactly one setup build the ModelLoader.
                // Teardown never resets setupStarted or modelLoader, so a later rebuild reuses the
                // existing loader.
                synchronized (outerInstance) {
                    if (!outerInstance.setupStarted.getAndSet(true)) {
                        final String appId = outerInstance.appId;
                        final String appName = outerInstance.appName;
                        final ScheduledExecutorService executor = outerInstance.executor;
                        final String clientName = outerInstance.clientName;
                        Preconditions2.checkArg(appId, 0);
                        Preconditions2.checkArgWith(appName, 1, executor);
                        new ExtrasLogHost();
                        // The HTTP service is built from the client name and app id, wrapped in a
                        // holder, and handed to the model loader together with an async executor
                        // factory over the same scheduled executor.
                        final OkTigonService tigonService
                                = new OkTigonService(HttpClientFactory.create(), clientName, appId);
                        final OkTigonServiceHolder serviceHolder = new OkTigonServiceHolder(tigonService);
                        final AndroidAsyncExecutorFactory executorFactory
                                = new AndroidAsyncExecutorFactory(executor);
                        final VoltronModuleLoaderStub moduleLoader = new VoltronModuleLoaderStub(0);
                        // The native hybrid part of the loader is created first; the Java
                        // ModelLoader below only wraps it.
                        final HybridData hybridData
                                = ModelLoader.initHybridWithGraphAPIManifestLoader(ExtrasLogHost.instance,
                                serviceHolder,
                                executorFactory,
                                new VoltronModuleLoaderProxy(moduleLoader),
                                GraphApiConfig.graphApiDomain,
                                clientName,
                                appName,
                                false);
                        outerInstance.modelLoader = new ModelLoader(hybridData);
                    }
                }
                perfLogger.markerPoint(50791429, "setup_end");
                // The config is rebuilt from the outer provider's current fields on every setup,
                // so changes to those fields between a teardown and the next join take effect.
                final String modelName = outerInstance.modelName;
                final int version = outerInstance.version;
                final String modelAssetName = outerInstance.modelAssetName;
                final String sessionId = outerInstance.sessionId;
                final String requestId = outerInstance.requestId;
                final byte featureFlags = outerInstance.featureFlags;
                final TypeaheadConfig config
                        = new TypeaheadConfig(modelName, modelAssetName, sessionId, requestId, featureFlags, version);
                config.maxLength = outerInstance.maxLength;
                config.variant = outerInstance.variant;
                // Replaces the null revision the constructor leaves.
                config.modelRevision = ObjectFactories.integerOne();
                config.modelKey = outerInstance.modelKey;
                config.assetKey = outerInstance.assetKey;
                config.weight = outerInstance.weight;
                config.emojiBlocklistPath = "raw/data/emoji_blocklist_v1.txt";
                // Kept in a local because it is tested again further down.
                final boolean createDiskMetadataLoader = outerInstance.createDiskMetadataLoader;
                config.createDiskMetadataLoader = createDiskMetadataLoader;
                config.requestPanel = outerInstance.requestPanel;
                config.maxSuggestions = outerInstance.maxSuggestions;
                config.logSessionName = outerInstance.logSessionName;
                config.cacheVersion = outerInstance.cacheVersion;
                config.extraFeatureEnabled = outerInstance.extraFeatureEnabled;
                config.enableVocab = outerInstance.enableVocab;
                config.penalty = outerInstance.penalty;
                config.enableLogger = outerInstance.enableLogger;
                config.auxFeatureEnabled = outerInstance.auxFeatureEnabled;
                config.optionalFeatureEnabled = outerInstance.optionalFeatureEnabled;
                config.minScore = outerInstance.minScore;
                final ConfigHolder3 configHolder = new ConfigHolder3();
                configHolder.config = config;
                // Replaced on each setup; it is read back just below as holder, so every component
                // built in this run shares this one config object.
                outerInstance.configHolder = configHolder;
                if (createDiskMetadataLoader) {
                    perfLogger.markerPoint(50791429, "create_disk_metadata_loader_start");
                    perfLogger.markerPoint(50791429, "create_disk_metadata_loader_end");
                }
                perfLogger.markerPoint(50791429, "create_bytelm_typeahead_provider_start");
                Context context = outerInstance.context;
                ModelLoader modelLoader = outerInstance.modelLoader;
                ScheduledExecutorService executor = outerInstance.executor;
                ConfigHolder3 holder = outerInstance.configHolder;
                // Defaults for the optional parts: each stays null, and the three autocorrect
                // numbers stay 0.0, unless its flag or setting turns it on below.
                double autocorrectFloor = 0.0;
                double autocorrectThreshold = 0.0;
                CustomDictionaryListener customDictionaryListener = null;
                EmojiModel emojiModel = null;
                double autocorrectWeight = 0.0;
                DictionaryCallback dictionaryCallback = null;
                SupplementalDictionarySuggestionProvider supplementalProvider = null;
                AutoCorrector autoCorrector = null;
                Preconditions2.checkArgs(modelLoader, executor);
                Preconditions2.checkArg(holder, 3);
                // Built from the same executor that the non-listening parts receive, so both kinds
                // of task share its threads.
                ListeningExecutorService taskExecutor;
                // An executor that already is a ListeningExecutorService is used as is. Any other executor is
                // wrapped, so every component runs on the same underlying executor.
                if (executor instanceof ListeningExecutorService) {
                    taskExecutor = (ListeningExecutorService) executor;
                }
                else {
                    taskExecutor = MoreExecutors.listeningDecorator(executor);
                }
                SmartKeyboardInteractionsLogger interactionsLogger = new SmartKeyboardInteractionsLogger();
                EventRegistry eventRegistry = EventRegistry.holder.get();
                String variant = holder.config.variant;
                // The supplemental dictionary provider exists only when a variant is configured.
                if (variant != null) {
                    Preconditions2.checkNotNull(taskExecutor);
                    supplementalProvider = new SupplementalDictionarySuggestionProvider(context, taskExecutor, variant);
                }
                byte flags = holder.config.featureFlags;
                // Bit 2 enables autocorrect with threshold -3.5, floor -5.0 and weight 0.1. For
                // example, flags 14 has bits 2, 4 and 8 set and builds autocorrect, the custom
                // dictionary and the emoji model, while flags 1 builds none of them. The byte is
                // widened to int before the mask, so sign extension does not change these bits.
                if ((flags & 2) > 0) {
                    autoCorrector = new AutoCorrector(executor);
                    autocorrectThreshold = -3.5;
                    autocorrectFloor = -5.0;
                    autocorrectWeight = 0.1;
                }
                Preconditions2.checkNotNull(taskExecutor);
                // The predictor is built unconditionally; ScoringTask calls it for every scored
                // text change.
                SuggestionPredictorState predictorState
                        = new SuggestionPredictorState(context, holder, modelLoader, taskExecutor, executor);
                // Bit 8 adds the emoji model, built with the same loader and executors as the
                // predictor.
                if ((flags & 8) > 0) {
                    Preconditions2.checkNotNull(taskExecutor);
                    emojiModel = new EmojiModel(holder, modelLoader, taskExecutor, executor);
                }
                Preconditions2.checkNotNull(taskExecutor);
                VocabLoader vocabLoader = new VocabLoader(context, holder, taskExecutor);
                // Bit 4 adds the custom dictionary. One store is shared by the listener, which
                // writes to it, and by the callback that loads it later.
                if ((flags & 4) > 0) {
                    CustomDictionaryStore dictionaryStore = new CustomDictionaryStore(context);
                    customDictionaryListener = new CustomDictionaryListener(context, dictionaryStore, interactionsLogger);
                    dictionaryCallback = new DictionaryCallback(dictionaryStore, executor);
                }
                // Unused optional parts are passed as null, and the autocorrect numbers as 0.0
                // when bit 2 is clear.
                outerInstance.typeaheadProvider
                        = new ByteLMWordTypeaheadProvider(holder,
                        customDictionaryListener,
                        dictionaryCallback,
                        interactionsLogger,
                        autoCorrector,
                        emojiModel,
                        predictorState,
                        vocabLoader,
                        supplementalProvider,
                        eventRegistry,
                        executor,
                        autocorrectThreshold,
                        autocorrectFloor,
                        autocorrectWeight);
                perfLogger.markerPoint(50791429, "create_bytelm_typeahead_provider_end");
                // The model names are annotated from the config object just built, not from the
                // outer provider's fields.
                perfLogger.markerAnnotate(50791429, "model_name", outerInstance.configHolder.config.modelName);
                perfLogger.markerAnnotate(50791429, "model_asset_name", outerInstance.configHolder.config.modelAssetName);
                // The primary-resource marker is started here, ended with action code 2 through
                // the provider's own logger, and started again through that logger before the
                // vocab load is queued.
                perfLogger.markerStart(50799377);
                perfLogger.markerPoint(50791429, "load_primary_resources_start");
                ByteLMWordTypeaheadProvider primaryProvider = outerInstance.typeaheadProvider;
                QuickPerformanceLogger providerPerfLogger = primaryProvider.perfLogger;
                providerPerfLogger.markerEnd(50799377, (short) 2);
                List futures = ValueHelpers.newArrayList();
                providerPerfLogger.markerStart(50799377);
                // The vocab future is the first and, at this point, the only entry in futures.
                futures.add(primaryProvider.vocabLoader.loadAsync());
                perfLogger.markerPoint(50791429, "load_primary_resources_end");
                perfLogger.markerPoint(50791429, "join_message_bus_start");
                // Each subscribe here must have a matching unsubscribe in the teardown task; a
                // pair left out there would keep its handler on the registry after the provider is
                // dropped.
                ByteLMWordTypeaheadProvider joiningProvider = outerInstance.typeaheadProvider;
                EventRegistry providerRegistry = joiningProvider.eventRegistry;
                providerRegistry.subscribe(joiningProvider.inputSubscriber, InputRequest.class);
                providerRegistry.subscribe(joiningProvider.textSubscriber, TextChangedEvent.class);
                providerRegistry.subscribe(joiningProvider.mTypeaheadLoggingUtilsSubscriber, TypeaheadLoggingEvent.class);
                SmartKeyboardInteractionsLogger providerLogger = joiningProvider.interactionsLogger;
                providerRegistry.subscribe(providerLogger.mStartTypeaheadSession, InputTextHolder.class);
                providerRegistry.subscribe(providerLogger.mStopTypeaheadSession, TextHolder2.class);
                providerRegistry.subscribe(providerLogger.mTextForTypeAhead, InputRequest.class);
                providerRegistry.subscribe(providerLogger.mTypeaheadSuggestion, TypeAheadState.class);
                providerRegistry.subscribe(providerLogger.mModelInference, ModelInferenceEvent.class);
                providerRegistry.subscribe(providerLogger.mSuggestionClicked, SuggestionClickedEvent.class);
                providerRegistry.subscribe(providerLogger.mAutocorrectionClicked, AutocorrectFlags.class);
                providerRegistry.subscribe(providerLogger.mAutocorrectionDeleted, ZeroResult.class);
                CustomDictionaryListener providerDictionaryListener = joiningProvider.customDictionaryListener;
                // Present only when bit 4 was set.
                if (providerDictionaryListener != null) {
                    providerRegistry.subscribe(providerDictionaryListener.mTextHolderSubscriber, TextHolder2.class);
                    providerRegistry.subscribe(providerDictionaryListener.mMessageHandler, TypeaheadMessageHandler.class);
                }
                perfLogger.markerPoint(50791429, "join_message_bus_end");
                perfLogger.markerPoint(50791429, "load_secondary_resources_start");
                ByteLMWordTypeaheadProvider secondaryProvider = outerInstance.typeaheadProvider;
                ListenableFuture vocabFuture;
                // futures holds only the vocab future at this point, so this takes that future.
                // The empty branch logs an error, flags the vocab error on the interactions logger
                // and carries on without the vocab callback.
                if (!futures.isEmpty()) {
                    vocabFuture = (ListenableFuture) futures.get(ObjectFactories.sizeMinus(futures, 1));
                }
                else {
                    LoggerFacade.logErrorMessage("com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider", "VocabLoaderFuture not passed to secondary resource loading");
                    secondaryProvider.interactionsLogger.errorLoadingModelVocab = true;
                    vocabFuture = null;
                }
                // The predictor load is added only after the vocab future was picked. Adding it
                // earlier would make the last element the predictor future instead.
                futures.add(secondaryProvider.predictorState.load(false));
                if (vocabFuture != null) {
                    // The callback runs on the provider's executor once the vocab load completes.
                    FutureUtils.addCallback(new PredictorCallback(secondaryProvider, 0), vocabFuture, secondaryProvider.executor);
                }
                SupplementalDictionarySuggestionProvider providerSupplemental = secondaryProvider.supplementalProvider;
                if (providerSupplemental != null) {
                    ListenableFuture supplementalFuture;
                    ListeningExecutorService supplementalExecutor;
                    // Start loading only once; later calls reuse the pending future
                    if (!providerSupplemental.loaded && !providerSupplemental.started
                            && (supplementalExecutor = providerSupplemental.supplementalDictionary) != null) {
                        providerSupplemental.started = true;
                        supplementalFuture = supplementalExecutor.submit(new LoadTask(providerSupplemental, 4));
                        providerSupplemental.pendingFuture = supplementalFuture;
                    }
                    else {
                        supplementalFuture = providerSupplemental.pendingFuture;
                    }
                    futures.add(supplementalFuture);
                    if (supplementalFuture != null) {
                        FutureUtils.addCallback(new PredictorCallback(secondaryProvider, 1), supplementalFuture, secondaryProvider.executor);
                    }
                }
                // Name and domain suggestions each get a new provider filled from one shared
                // DomainNameLists instance.
                boolean useNames = secondaryProvider.useNames;
                if ((useNames) || (secondaryProvider.useDomains)) {
                    DomainNameLists nameLists = new DomainNameLists();
                    if (useNames) {
                        (secondaryProvider.nameSuggestionProvider = new SupplementalDictionarySuggestionProvider()).loadWords(nameLists.names);
                    }
                    if (secondaryProvider.useDomains) {
                        (secondaryProvider.domainSuggestionProvider = new SupplementalDictionarySuggestionProvider()).loadWords(nameLists.domains);
                    }
                }
                EmojiModel providerEmojiModel = secondaryProvider.emojiModel;
                if (providerEmojiModel != null) {
                    // The emoji load runs only when bit 8 created the model.
                    futures.add(providerEmojiModel.load(false));
                }
                DictionaryCallback providerDictionaryCallback = secondaryProvider.dictionaryCallback;
                // The started and loaded flags make this a one-time start: the load task runs once
                // on the callback's own executor.
                if (providerDictionaryCallback != null && !providerDictionaryCallback.loaded && !providerDictionaryCallback.started) {
                    providerDictionaryCallback.started = true;
                    providerDictionaryCallback.executor.execute(providerDictionaryCallback.loadTask);
                }
                perfLogger.markerPoint(50791429, "load_secondary_resources_end");
                perfLogger.markerPoint(50791429, "load_typeahead_end");
                // Ends the whole load marker with action code 2, after every load has been started
                // but not necessarily finished.
                perfLogger.markerEnd(50791429, (short) 2);
            }
            // Recorded after setup, so the provider exists before OwnerRefC announces the new
            // subscriber.
            pendingMessages.add(message);
            outerInstance.eventRegistry.post(new OwnerRefC(message));
        }
    }
}
