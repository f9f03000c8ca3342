package app.assistant;

/**
 * Keys of the injected components. Each names one component that ScopeRegistry.getOrCreate,
 * the lazy factories and ScopedProvider.create build once per scope (ComponentBuilder.build makes
 * it from the key). ACTION_n_HANDLER is the executor of the ActionType with ordinal n (11/12 and
 * 13/14 share one), CONTEXT_n_PROVIDER the provider of the ContextType with ordinal n.
 * The values are distinct and stable within one build; nothing outside the process reads them.
 */
public final class ContextKeys {
    private ContextKeys() {
    }

    public static final int ACTION_0_HANDLER = 1000;
    public static final int ACTION_1_HANDLER = 1001;
    public static final int ACTION_2_HANDLER = 1002;
    public static final int ACTION_3_HANDLER = 1003;
    public static final int ACTION_4_HANDLER = 1004;
    public static final int ACTION_5_HANDLER = 1005;
    public static final int ACTION_6_HANDLER = 1006;
    public static final int ACTION_7_HANDLER = 1007;
    public static final int ACTION_8_HANDLER = 1008;
    public static final int ACTION_9_HANDLER = 1009;
    public static final int ACTION_10_HANDLER = 1010;
    public static final int ACTION_11_12_HANDLER = 1011;
    public static final int ACTION_13_14_HANDLER = 1012;
    public static final int ACTION_15_HANDLER = 1013;
    public static final int ACTION_16_HANDLER = 1014;
    public static final int ACTION_17_HANDLER = 1015;
    public static final int ACTION_18_HANDLER = 1016;
    public static final int ACTION_19_HANDLER = 1017;
    public static final int ACTION_20_HANDLER = 1018;
    public static final int ACTION_21_HANDLER = 1019;
    public static final int ACTION_22_HANDLER = 1020;
    public static final int ACTION_23_HANDLER = 1021;
    public static final int ACTION_24_HANDLER = 1022;
    public static final int ACTION_25_HANDLER = 1023;
    public static final int ACTION_26_HANDLER = 1024;
    public static final int ACTION_27_HANDLER = 1025;
    public static final int ACTION_28_HANDLER = 1026;
    public static final int ACTION_29_HANDLER = 1027;
    public static final int ACTION_30_HANDLER = 1028;
    public static final int ACTION_31_HANDLER = 1029;
    public static final int ACTION_32_HANDLER = 1030;
    public static final int ACTION_33_HANDLER = 1031;
    public static final int ACTION_34_HANDLER = 1032;

    public static final int CONTEXT_0_PROVIDER = 1033;
    public static final int CONTEXT_1_PROVIDER = 1034;
    public static final int CONTEXT_2_PROVIDER = 1035;
    public static final int CONTEXT_3_PROVIDER = 1036;
    public static final int CONTEXT_4_PROVIDER = 1037;
    public static final int CONTEXT_5_PROVIDER = 1038;
    public static final int CONTEXT_6_PROVIDER = 1039;
    public static final int CONTEXT_7_PROVIDER = 1040;
    public static final int CONTEXT_8_PROVIDER = 1041;
    public static final int CONTEXT_9_PROVIDER = 1042;
    public static final int CONTEXT_10_PROVIDER = 1043;
    public static final int CONTEXT_11_PROVIDER = 1044;
    public static final int CONTEXT_12_PROVIDER = 1045;
    public static final int CONTEXT_13_PROVIDER = 1046;
    public static final int CONTEXT_14_PROVIDER = 1047;
    public static final int VOLUMETRIC_WINDOWS_PROVIDER = 1048;

    public static final int ACTION_BRIDGE = 1049;
    public static final int ACTION_CATALOG = 1050;
    public static final int ACTION_INTENT = 1051;
    public static final int ACTIVATION_TRACKER = 1052;
    public static final int ANALYTICS_LOGGER = 1053;
    public static final int APP_FUNCTIONS_DEPENDENCIES = 1054;
    public static final int APP_MANAGER_CONFIG = 1055;
    public static final int APP_REGISTRY = 1056;
    public static final int ASSISTANT_CONFIG = 1057;
    public static final int ASSISTANT_SETTINGS = 1058;
    public static final int ASSISTANT_STATE_MANAGER = 1059;
    public static final int ATTENTION_UI_MANAGER = 1060;
    public static final int AUDIO_HANDLER = 1061;
    public static final int AUDIO_MANAGER = 1062;
    public static final int AUDIO_PLAYER = 1063;
    public static final int AUDIO_RECORDER = 1064;
    public static final int AUDIO_SETTINGS = 1065;
    public static final int AUTH_TELEMETRY = 1066;
    public static final int AUTH_TOKEN_PROVIDER = 1067;
    public static final int CLIENT = 1068;
    public static final int CONFIG_STORE = 1069;
    public static final int CONTEXT_SERVICE = 1070;
    public static final int COROUTINE_SCOPE = 1071;
    public static final int EVENT_LOGGER = 1072;
    public static final int FEATURE_FLAGS = 1073;
    public static final int FEATURE_FLAG_CHECKER = 1074;
    public static final int GESTURE_AUDIO_INPUT = 1075;
    public static final int INTERACTION_CONFIG = 1076;
    public static final int INTERACTION_EVENT_LOGGER = 1077;
    public static final int INTERACTION_ID_SOURCE = 1078;
    public static final int INTERACTION_MANAGER = 1079;
    public static final int LOGGER = 1080;
    public static final int MARKERS = 1081;
    public static final int META_AI_FEATURE_FLAG = 1082;
    public static final int META_AI_KEY = 1083;
    public static final int META_AI_UI_STATE = 1084;
    public static final int MIC_DATA_READER = 1085;
    public static final int MOBILE_CONFIG = 1086;
    public static final int NAVIGATOR_CONFIG = 1087;
    public static final int NAVIGATOR_STATE = 1088;
    public static final int NUX_STATE = 1089;
    public static final int PACKAGE_CONTEXT_PROVIDER = 1090;
    public static final int PACKAGE_MANAGER = 1091;
    public static final int PERMISSION_CHECKER = 1092;
    public static final int POWER_MANAGER = 1093;
    public static final int PREFS_PROVIDER = 1094;
    public static final int PRIMARY_CONFIG_KEY = 1095;
    public static final int PRIVACY_DIALOG_STATE = 1096;
    public static final int QPL_LOGGER = 1097;
    public static final int QUICK_PERFORMANCE_LOGGER = 1098;
    public static final int REQUEST_STREAM_SERVICE = 1099;
    public static final int SALSA_ACCOUNT = 1100;
    public static final int SECONDARY_CONFIG_KEY = 1101;
    public static final int SESSION_PROVIDER = 1102;
    public static final int SETTINGS = 1103;
    public static final int SYSTEM_PROVIDER = 1104;
    public static final int TEST_AUDIO_SOURCE = 1105;
    public static final int TTS_PLAYER = 1106;
    public static final int USER_META_AI_VOICE_CLIENT = 1107;
    public static final int UTTERANCE_HOLDER = 1108;
    public static final int VOLUMETRIC_MANAGER_KEY = 1109;
    public static final int VOLUMETRIC_WINDOW_MANAGER = 1110;
    public static final int WAKE_WORD_SERVICE_MANAGER = 1111;
    public static final int WORLD_MANAGER = 1112;
    public static final int assistantConfigKey = 1113;
    public static final int assistantKey = 1114;
    public static final int assistantPrefsKey = 1115;
    public static final int contextKey = 1116;
    public static final int deviceInfoKey = 1117;
    public static final int dispatcherKey = 1118;
    public static final int endpointKey = 1119;
    public static final int hyraxKey = 1120;
    public static final int hyraxSessionKey = 1121;
    public static final int interactionManagerKey = 1122;
    public static final int jsonKey = 1123;
    public static final int locationKey = 1124;
    public static final int loggerKey = 1125;
    public static final int mvanPrefsKey = 1126;
    public static final int prefsKey = 1127;
    public static final int qplKey = 1128;
    public static final int recordingKey = 1129;
    public static final int sessionKey = 1130;
    public static final int settingsKey = 1131;
    public static final int voiceAssistantManagerKey = 1132;
    public static final int voiceKey = 1133;

    // The first-run flow's (NUX) components (a range of their own, apart from keys others append).
    /** The NUX's GraphQL manager (NuxGraphQLManager), in its activity's scope. */
    public static final int NUX_GRAPHQL_MANAGER = 1400;
    /** The StringResolver of the NUX screens' texts. */
    public static final int STRING_RESOLVER = 1401;
    /** What the NUX is playing (AudioPlaybackHolder), in its activity's scope. */
    public static final int AUDIO_PLAYBACK = 1402;
    /** The CoroutineContext the NUX's GraphQL queries run in. */
    public static final int NUX_QUERY_CONTEXT = 1403;
}
