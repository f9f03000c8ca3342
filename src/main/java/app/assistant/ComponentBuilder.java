package app.assistant;

import android.content.Context;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.facebook.quicklog.QuickPerformanceLoggerImpl;
import com.lorletix.assistant.metaai.audio.WakeWordServiceManager;
import com.lorletix.assistant.metaai.interaction.InteractionManager;
import com.lorletix.assistant.metaai.interaction.UserMetaAIVoiceClient;

import horizonos.app.volumetricwindow.VolumetricWindowManager;
import horizonos.app.world.WorldManager;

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
            // The assistant's preferences: the default preferences, where its debug overrides
            // (overrideServerEndpoint) and the chosen voice are read.
            case ContextKeys.PREFS_PROVIDER:
                return new AssistantPrefsReader();
            case ContextKeys.prefsKey:
                return PreferenceManager.getDefaultSharedPreferences(context);
            case ContextKeys.EVENT_LOGGER:
                return new EventLogger();
            case ContextKeys.INTERACTION_EVENT_LOGGER:
            case ContextKeys.loggerKey:
                return AppScope.getOrCreate(ContextKeys.EVENT_LOGGER);
            case ProviderKeys.eventLoggerKey:
                return new HeadsetLogger();
            case ContextKeys.QUICK_PERFORMANCE_LOGGER:
                return new QuickPerformanceLoggerImpl();
            // The token-fetch telemetry of the app's account providers (AccountAuthProviderFactory).
            case ContextKeys.AUTH_TELEMETRY:
                return new OculusAccountAuthTelemetry();
            case ContextKeys.QPL_LOGGER:
            case ContextKeys.qplKey:
                return AppScope.getOrCreate(ContextKeys.QUICK_PERFORMANCE_LOGGER);
            case ContextKeys.UTTERANCE_HOLDER:
                return new TextHolder();
            case ContextKeys.META_AI_FEATURE_FLAG:
                // The assistant's gate of the shell, as the feature flags hold it now.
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
            // The OS action executors, by ActionType ordinal (see ActionsContextService).
            case ContextKeys.ACTION_0_HANDLER:
                return new OpenAppActionExecutor(context);
            case ContextKeys.ACTION_1_HANDLER:
                return new OpenInstalledAppDeeplinkActionExecutor(context);
            case ContextKeys.ACTION_2_HANDLER:
                return new CloseAppActionExecutor(context);
            case ContextKeys.ACTION_3_HANDLER:
                return new CloseAllAppsActionExecutor(context);
            case ContextKeys.ACTION_4_HANDLER:
                return new OpenBrowserLinkActionExecutor(context);
            case ContextKeys.ACTION_5_HANDLER:
                return new OpenAppInStoreActionExecutor(context);
            case ContextKeys.ACTION_6_HANDLER:
                return new OpenMediaInHorizonTVActionExecutor(context);
            case ContextKeys.ACTION_7_HANDLER:
                return new CapturePhotoExecutor(context);
            case ContextKeys.ACTION_8_HANDLER:
                return new MetaCamFlagExecutor(context);
            case ContextKeys.ACTION_9_HANDLER:
                return new MetaCamCallbackExecutor(context);
            case ContextKeys.ACTION_10_HANDLER:
                return new StartCastingExecutor(context);
            case ContextKeys.ACTION_11_12_HANDLER:
                return new ShutdownExecutor(context);
            case ContextKeys.ACTION_13_14_HANDLER:
                return new ToggleDesktopVisibilityExecutor(context);
            case ContextKeys.ACTION_15_HANDLER:
                return new UpdateBrightnessExecutor();
            case ContextKeys.ACTION_16_HANDLER:
                return new UpdateContrastExecutor();
            case ContextKeys.ACTION_17_HANDLER:
                return new UpdateSystemVolumeExecutor();
            case ContextKeys.ACTION_18_HANDLER:
                return new UpdateCallVolumeExecutor(context);
            case ContextKeys.ACTION_19_HANDLER:
                return new UpdateMicrophoneExecutor();
            case ContextKeys.ACTION_20_HANDLER:
                return new UpdatePassthroughExecutor(context);
            case ContextKeys.ACTION_21_HANDLER:
                return new UpdateHandAndBodyTrackingExecutor();
            case ContextKeys.ACTION_22_HANDLER:
                return new UpdateNightDisplayExecutor();
            case ContextKeys.ACTION_23_HANDLER:
                return new UpdateTravelModeExecutor();
            case ContextKeys.ACTION_24_HANDLER:
                return new UpdateIncludeAudioInRecordingsExecutor();
            case ContextKeys.ACTION_25_HANDLER:
                return new UpdateBatterySaverModeExecutor();
            case ContextKeys.ACTION_26_HANDLER:
                return new UpdateHandTrackingAutoTransitionExecutor();
            case ContextKeys.ACTION_27_HANDLER:
                return new ToggleTheaterModeActionExecutor(context);
            case ContextKeys.ACTION_28_HANDLER:
                return new ToggleTetheringActionExecutor(context);
            case ContextKeys.ACTION_29_HANDLER:
                return new RecenterViewExecutor(context);
            case ContextKeys.ACTION_30_HANDLER:
                return new OpenWifiSettingsAction(context);
            case ContextKeys.ACTION_31_HANDLER:
                return new OpenBluetoothSettingsAction(context);
            case ContextKeys.ACTION_32_HANDLER:
                return new OpenQuestLinkSettingsAction(context);
            case ContextKeys.ACTION_33_HANDLER:
                return new OpenNavigatorExecutor(context);
            case ContextKeys.ACTION_34_HANDLER:
                return new CloseNavigatorExecutor(context);

            // The device context providers, by ContextType ordinal.
            case ContextKeys.CONTEXT_0_PROVIDER:
                return new BrightnessContextProvider();
            case ContextKeys.CONTEXT_1_PROVIDER:
                return new ContrastContextProvider();
            case ContextKeys.CONTEXT_2_PROVIDER:
                return new SystemVolumeContextProvider();
            case ContextKeys.CONTEXT_3_PROVIDER:
                return new MicrophoneContextProvider();
            case ContextKeys.CONTEXT_4_PROVIDER:
                return new PassthroughContextProvider(context);
            case ContextKeys.CONTEXT_5_PROVIDER:
                return new HandAndBodyTrackingContextProvider();
            case ContextKeys.CONTEXT_6_PROVIDER:
                return new NightDisplayContextProvider();
            case ContextKeys.CONTEXT_7_PROVIDER:
                return new TravelModeContextProvider();
            case ContextKeys.CONTEXT_8_PROVIDER:
                return new IncludeAudioInRecordingsContextProvider();
            case ContextKeys.CONTEXT_9_PROVIDER:
                return new BatterySaverModeContextProvider();
            case ContextKeys.CONTEXT_10_PROVIDER:
                return new HandTrackingAutoTransitionContextProvider();
            case ContextKeys.CONTEXT_11_PROVIDER:
                return new CallVolumeContextProvider();
            case ContextKeys.CONTEXT_14_PROVIDER:
                return new HeadsetBatteryContextProvider(context);
            case ContextKeys.VOLUMETRIC_WINDOWS_PROVIDER:
                return new VolumetricWindows(context);

            // What the executors and providers use.
            case ContextKeys.ACTION_CATALOG:
                return new ActionCatalog(context);
            case ContextKeys.NAVIGATOR_STATE:
                return new NavigatorState(context);
            case ContextKeys.NAVIGATOR_CONFIG:
                return ScopeRegistry.getOrCreate(context, ContextKeys.NAVIGATOR_STATE);
            case ContextKeys.PACKAGE_CONTEXT_PROVIDER:
                return new PackageContextProvider(context);
            case ContextKeys.APP_REGISTRY:
                return ScopeRegistry.getOrCreate(context, ContextKeys.PACKAGE_CONTEXT_PROVIDER);
            case ContextKeys.APP_MANAGER_CONFIG:
                return new AppManagerConfig(context);
            case InjectionIds.APP_FUNCTIONS_PROVIDER:
                return new AppFunctionsProviderImpl(context);
            case ContextKeys.PACKAGE_MANAGER:
                return context.getPackageManager();
            case ContextKeys.POWER_MANAGER:
                return context.getSystemService(PowerManager.class);
            case ContextKeys.WORLD_MANAGER:
                return context.getSystemService(WorldManager.class);
            case ContextKeys.VOLUMETRIC_WINDOW_MANAGER:
            case ContextKeys.VOLUMETRIC_MANAGER_KEY:
                return context.getSystemService(VolumetricWindowManager.class);
            // The first-run flow (NUX): its activity's state, event logger and GraphQL manager.
            case ContextKeys.NUX_STATE:
                return new NuxConfig();
            case ContextKeys.ANALYTICS_LOGGER: {
                // Made on its first use, once the activity has its session id: the NUX's events
                // belong to that session.
                EventLogger logger = new EventLogger();
                logger.tag = "MetaAINUX";
                logger.setCurrentId(((NuxConfig) ScopeRegistry.getOrCreate(context, ContextKeys.NUX_STATE)).sessionId);
                return logger;
            }
            case ContextKeys.SALSA_ACCOUNT:
                return AppScope.getOrCreate(ContextKeys.PRIVACY_DIALOG_STATE);
            case ContextKeys.NUX_GRAPHQL_MANAGER:
                return new NuxGraphQLManager(context);
            case ContextKeys.STRING_RESOLVER:
                return new StringResolver();
            case ContextKeys.AUDIO_PLAYBACK:
                return new AudioPlaybackHolder();
            case ContextKeys.NUX_QUERY_CONTEXT:
                return kotlinx.coroutines.Dispatchers.getIO();
            // The device actions' repository: the AppActions service for app functions, else the
            // OS actions-context service, each bound on first use.
            case ProviderKeys.actionsContextKey:
                return new com.lorletix.assistant.metaai.binder.AppActionsContextManager(context);
            // The request streams' manager of a context (HyraxSession's client); no device event flows.
            case ContextKeys.CLIENT:
                return new DeviceEventHandler(context, null);
            // The Hyrax session of a context: its id and the amendments it sends on the stream.
            case ContextKeys.SESSION_PROVIDER:
                return new com.lorletix.assistant.metaai.interaction.HyraxSession(context);
            // The same session, under the key the action and device-context callers use.
            case ContextKeys.hyraxSessionKey:
                return ScopeRegistry.getOrCreate(context, ContextKeys.SESSION_PROVIDER);
            // A stream's action forwarder (HyraxStreamEventHandler hands actions to the interaction manager through it).
            case ContextKeys.SYSTEM_PROVIDER:
                return new ActionRequest(context);
            // A stream's executor, logger, auth and realtime config.
            case ContextKeys.REQUEST_STREAM_SERVICE:
                return new RequestStreamServices(context);
            // The streams' feature flags: the assistant config (its device config answers isEnabled).
            case ContextKeys.FEATURE_FLAGS:
                return AppScope.getOrCreate(ContextKeys.ASSISTANT_CONFIG);
            // The session's event logger: the app's.
            case ContextKeys.LOGGER:
                return AppScope.getOrCreate(ContextKeys.EVENT_LOGGER);
            // The session's performance markers: the app's QPL logger.
            case ContextKeys.MARKERS:
                return AppScope.getOrCreate(ContextKeys.QUICK_PERFORMANCE_LOGGER);
            // The app functions' dependencies: showAllApps/hideAllApps go to the Navigator library when it is installed.
            case ContextKeys.APP_FUNCTIONS_DEPENDENCIES:
                return new shared.AppFunctionsBridge(((NavigatorState) ScopeRegistry.getOrCreate(context, ContextKeys.NAVIGATOR_STATE)).libraryEnabled);
            // The assistant dump's gatekeepers: the assistant config (its feature flags and experiments).
            case ContextKeys.META_AI_KEY:
                return AppScope.getOrCreate(ContextKeys.ASSISTANT_CONFIG);
            default:
                // The controller battery providers (CONTEXT_12/13) need the OS controllers
                // service, which this build has no client of: like any key without a component,
                // they are unavailable.
                return null;
        }
    }
}
