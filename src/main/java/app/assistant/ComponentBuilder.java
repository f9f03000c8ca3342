package app.assistant;

import android.content.Context;

import com.facebook.quicklog.QuickPerformanceLoggerImpl;
import com.lorletix.assistant.metaai.audio.WakeWordServiceManager;
import com.lorletix.assistant.metaai.interaction.InteractionManager;
import com.lorletix.assistant.metaai.interaction.UserMetaAIVoiceClient;

import java.util.UUID;
import java.util.function.Supplier;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Builds the injected component of a key (ContextKeys, ProviderKeys). ScopeRegistry (a context's
 * scope: context is the service or activity) and AppScope (the app scope: context is the
 * application) call it once per key and scope and keep the result; a key that no case builds gives
 * null. Add a case per key; a key that names the same component as another asks its scope for
 * that one.
 */
public final class ComponentBuilder {
    private ComponentBuilder() {
    }

    public static Object build(int key, ScopeContainer container, Context context) {
        switch (key) {
            // App scope
            case ContextKeys.COROUTINE_SCOPE:
                return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(MainLooperDispatcher.INSTANCE));
            case ContextKeys.ASSISTANT_CONFIG:
                return new AssistantConfig(context);
            case ContextKeys.assistantConfigKey:
                return AppScope.getOrCreate(ContextKeys.ASSISTANT_CONFIG);
            case ContextKeys.PRIVACY_DIALOG_STATE:
                return new PrivacyDialogState(context);
            case ContextKeys.EVENT_LOGGER:
                return new EventLogger();
            case ContextKeys.INTERACTION_EVENT_LOGGER:
            case ContextKeys.loggerKey:
                return AppScope.getOrCreate(ContextKeys.EVENT_LOGGER);
            case ProviderKeys.eventLoggerKey:
                return new HeadsetLogger();
            case ContextKeys.QUICK_PERFORMANCE_LOGGER:
                return new QuickPerformanceLoggerImpl();
            case ContextKeys.QPL_LOGGER:
            case ContextKeys.qplKey:
                return AppScope.getOrCreate(ContextKeys.QUICK_PERFORMANCE_LOGGER);
            case ContextKeys.UTTERANCE_HOLDER:
                return new TextHolder();
            case ContextKeys.META_AI_FEATURE_FLAG:
                // The Meta AI gate of the shell, as the feature flags hold it now.
                return AssistantConfig.featureFlags((AssistantConfig) AppScope.getOrCreate(ContextKeys.ASSISTANT_CONFIG))
                        .isEnabled("oculus_shared_systemshell:oculus_meta_ai_assistant_enabled");
            case ContextKeys.INTERACTION_ID_SOURCE:
                return (Supplier<String>) () -> UUID.randomUUID().toString();
            case ContextKeys.WAKE_WORD_SERVICE_MANAGER:
                return new WakeWordServiceManager();
            case ContextKeys.ASSISTANT_STATE_MANAGER:
                return new AssistantStateManager((kotlinx.coroutines.CoroutineScope) AppScope.getOrCreate(ContextKeys.COROUTINE_SCOPE));
            // A context's scope
            case ContextKeys.INTERACTION_MANAGER:
                return new InteractionManager(context);
            case ContextKeys.interactionManagerKey:
                return ScopeRegistry.getOrCreate(context, ContextKeys.INTERACTION_MANAGER);
            case ContextKeys.AUTH_TOKEN_PROVIDER:
                return new AuthTokenProvider(context);
            case ContextKeys.USER_META_AI_VOICE_CLIENT:
                return new UserMetaAIVoiceClient(context);
            case ContextKeys.ACTION_BRIDGE:
                return new ActionBridge(context);
            case ContextKeys.AUDIO_PLAYER:
                return new AudioPlayer2();
            case ContextKeys.ATTENTION_UI_MANAGER:
                return new AttentionUIManager(context);
            case ContextKeys.GESTURE_AUDIO_INPUT:
                return new GestureAudioInput(context);
            default:
                return null;
        }
    }
}
