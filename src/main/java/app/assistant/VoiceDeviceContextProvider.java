/*
 * Answers a device-context request in two parts. When the logger has an interaction id, it logs a
 * start event, marks a performance point and launches a context-fetch task on the interaction's
 * scope. In every case it then builds a DeviceContext from preferences, experiment flags and the
 * session id, and passes the serialized bytes to the callback without waiting for that task.
 */
package app.assistant;

import android.content.Context;
import android.util.Pair;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.messenger.assistant.thrift.TestSettings;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.meta.air.integrations.metaaivoice.MetaAIVoiceDeviceContextCallback;
import com.meta.air.integrations.metaaivoice.MetaAIVoiceDeviceContextProvider;
import com.lorletix.assistant.metaai.interaction.HyraxSession;
import com.lorletix.assistant.metaai.interaction.InteractionManager;

public final class VoiceDeviceContextProvider implements MetaAIVoiceDeviceContextProvider {
    public final Context context;
    public final ScopedProvider deviceInfoProvider;
    public final ScopedProvider hyraxSessionProvider;
    public final ScopedProvider interactionManagerProvider;
    public final ScopedProvider eventLoggerProvider;
    public final ScopedProvider qplProvider;
    public final ScopedProvider assistantConfigProvider;
    public final ScopedProvider dispatcherProvider;
    public final ScopedProvider assistantPrefsProvider;
    public final ScopedProvider jsonProvider;

    /**
     * Only the device info, Hyrax session, interaction manager and json providers are bound to the
     * context; the other five come from keys alone, the dispatcher through ScopedProvider.create.
     */
    public VoiceDeviceContextProvider(Context context) {
        Preconditions2.checkParameterNotNull(context, 0);
        this.context = context;
        this.deviceInfoProvider = LazyFactory2.createLazyWithContext(context, ContextKeys.deviceInfoKey);
        this.hyraxSessionProvider = LazyFactory2.createLazyWithContext(context, ContextKeys.hyraxSessionKey);
        this.interactionManagerProvider = LazyFactory2.createLazyWithContext(context, ContextKeys.interactionManagerKey);
        this.eventLoggerProvider = LazyValueFactory.createLazy(ContextKeys.loggerKey);
        this.qplProvider = LazyValueFactory.createLazy(ContextKeys.qplKey);
        this.assistantConfigProvider = LazyValueFactory.createLazy(ContextKeys.assistantConfigKey);
        this.dispatcherProvider = ScopedProvider.create(ContextKeys.dispatcherKey);
        this.assistantPrefsProvider = LazyValueFactory.createLazy(ContextKeys.assistantPrefsKey);
        this.jsonProvider = LazyFactory2.createLazyWithContext(context, ContextKeys.jsonKey);
    }

    @Override // com.meta.air.integrations.metaaivoice.MetaAIVoiceDeviceContextProvider
    public void getDeviceContext(MetaAIVoiceDeviceContextCallback metaAIVoiceDeviceContextCallback) {
        Preconditions2.checkParameterNotNull(metaAIVoiceDeviceContextCallback, 0);
        LoggerHolder loggerHolder = this.eventLoggerProvider.delegate;
        String id = LoggerHolder.getLogger(loggerHolder).interactionId;
        // With no interaction id, the fetch task and its logging are skipped, but the device
        // context below is still built and sent.
        if (id != null) {
            EventLogger.logFlowEvent(null, LoggerHolder.getLogger(loggerHolder), null, id, "FETCH_CONTEXT_START", null, null, null);
            ((QuickPerformanceLogger) ScopedProvider.getValue(this.qplProvider)).markerPoint(878720903, "FETCH_CONTEXT_START");
            // The interaction token must be present; checkNotNull throws before the task is
            // launched if it is not.
            Object obj = ((InteractionManager) ScopedProvider.getValue(this.interactionManagerProvider)).interactionTokenRef.get();
            Preconditions2.checkNotNull(obj);
            // ContextFetchTask runs on the dispatcher within the interaction's scope, with
            // ContextFetchCompletion attached, and neither is awaited before the callback below
            // fires.
            CoroutineLauncher.launch((TaskDispatcher) ScopedProvider.getValue(this.dispatcherProvider), new ContextFetchTask(this, id, null, 3), (InteractionScope) obj, LaunchMode.DEFAULT).addCompletionHandler(new ContextFetchCompletion(this, id, 1));
        } else {
            LoggerFacade.logWarnMessage("DeviceContextProvider", "interaction id is null, not sending device context");
        }
        LoggerHolder prefsHolder = this.assistantPrefsProvider.delegate;
        // Read here but used only near the end, to add TestSettings when it is non-empty.
        String string = AssistantPrefsReader.getPrefs(prefsHolder).getString("overrideServerInstance", null);
        DeviceContextBuilder deviceContextBuilder = new DeviceContextBuilder();
        String string2 = AssistantPrefsReader.getPrefs(prefsHolder).getString("assistant_voice_selection_persona", "nextgen_en_US.58");
        // Falls back to the same default persona if getString yields null, so slot 36 always gets
        // a string.
        if (string2 == null) {
            string2 = "nextgen_en_US.58";
        }
        // objArr is the builder's own array, so writes through it, such as slot 36 here and slot 5
        // below, reach build just as putField writes do.
        Object[] objArr = deviceContextBuilder.fieldValues;
        objArr[36] = string2;
        LoggerHolder configHolder = this.assistantConfigProvider.delegate;
        Pair pairLookup = ExperimentLookup.lookup((ExperimentStore) ScopedProvider.getValue(((AssistantConfig) configHolder.get()).experimentStoreProvider), "store_voice_transcripts");
        int storeFlag;
        // Trace: when store_voice_transcripts is unset or not true, the flag is 0. When it is
        // true, flagToOneOrTwo receives 1 if store_voice_recordings is also true, and 0 if that
        // flag is unset or false.
        if (StringUtil.hasValue(pairLookup)) {
            Object second = pairLookup.second;
            int one = 1;
            if (Preconditions2.areEqualBoolean(second, true)) {
                Pair recordingsLookup = ExperimentLookup.lookup((ExperimentStore) ScopedProvider.getValue(((AssistantConfig) configHolder.get()).experimentStoreProvider), "store_voice_recordings");
                storeFlag = ValueHelpers.flagToOneOrTwo(!StringUtil.hasValue(recordingsLookup) || !Preconditions2.areEqualBoolean(recordingsLookup.second, true) ? 0 : one);
            } else {
                storeFlag = 0;
            }
        } else {
            storeFlag = 0;
        }
        deviceContextBuilder.putField(53, storeFlag);
        deviceContextBuilder.putField(99, ((HyraxSession) ScopedProvider.getValue(this.hyraxSessionProvider)).sessionId);
        // A null or empty override leaves slot 5 unset, so no TestSettings are sent.
        if (string != null && string.length() != 0) {
            // The override instance goes to storeAndBuild with a new 37-slot array and index 29;
            // the returned array is sealed at index 9 and becomes the TestSettings fields.
            Object[] objArrStoreAndBuild1 = ObjectFactories.storeAndBuild(string, new Object[37], 29);
            HyperThriftBase$Builder.sealContainer(objArrStoreAndBuild1, 9);
            HyperThriftBase testSettings = new TestSettings(0);
            testSettings.setTypeAndFields("com.facebook.messenger.assistant.thrift.TestSettings", objArrStoreAndBuild1);
            objArr[5] = testSettings;
        }
        // The callback receives the bytes on the calling thread before this method returns; a null
        // serialization result throws in checkNotNull instead.
        byte[] bArrSerializeToBytes = HyperThriftSerializerCache.serializeToBytes(deviceContextBuilder.build(), "com.facebook.messenger.assistant.thrift.DeviceContext");
        Preconditions2.checkNotNull(bArrSerializeToBytes);
        metaAIVoiceDeviceContextCallback.onResult(bArrSerializeToBytes);
    }
}
