/*
 * Holds eight stores for the voice feature, all built from ContextKeys entries. Six are bound to
 * the given Context, while clientStore and endpointStore come from context-free keys. The Context
 * is used only to create them and is not kept.
 */
package app.assistant;

import android.content.Context;

public final class VoiceServiceLocator {
    public final ScopedProvider sessionStore;
    public final ScopedProvider settingsStore;
    public final ScopedProvider voiceStore;
    public final ScopedProvider clientStore;
    public final ScopedProvider endpointStore;
    public final ScopedProvider hyraxStore;
    public final ScopedProvider contextStore;
    public final ScopedProvider recordingStore;

    public VoiceServiceLocator(Context context) {
        Preconditions2.checkParameterNotNull(context, 0);
        this.sessionStore = LazyFactory2.createLazyWithContext(context, ContextKeys.sessionKey);
        this.settingsStore = LazyFactory2.createLazyWithContext(context, ContextKeys.settingsKey);
        this.voiceStore = LazyFactory2.createLazyWithContext(context, ContextKeys.voiceKey);
        // clientStore uses assistantPrefsKey, the same key VoiceDeviceContextProvider uses for its
        // prefs provider.
        this.clientStore = LazyValueFactory.createLazy(ContextKeys.assistantPrefsKey);
        this.endpointStore = LazyValueFactory.createLazy(ContextKeys.endpointKey);
        this.hyraxStore = LazyFactory2.createLazyWithContext(context, ContextKeys.hyraxKey);
        this.contextStore = LazyFactory2.createLazyWithContext(context, ContextKeys.contextKey);
        this.recordingStore = LazyFactory2.createLazyWithContext(context, ContextKeys.recordingKey);
    }
}
