/*
 * Builds and holds the assistant SDK client. The constructor creates a single-thread executor
 * wrapped as the audio coroutine scope and subscribes the voice-settings callback to
 * ClientEnabledEvent. Inside trace sections it then gathers the viewer context, an optional device
 * privacy identifier, the locale, the private files folder, the server endpoint with its headers
 * and the device capability structs, and passes them all to AssistantClient. A client is stored
 * only after it is fully built; any runtime failure shuts the executor down and propagates.
 * resetAudioSource later stops the shared AudioInput2.
 */
package app.assistant;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Pair;

import com.facebook.assistant.oacr.OacrConstants;
import com.facebook.assistant.sdk.apis.action.AppRegistry;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.debug.tracer.Tracer;
import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.messenger.assistant.thrift.DeviceCapabilities;
import com.facebook.messenger.assistant.thrift.SupportedAssistantAction;
import com.facebook.messenger.assistant.thrift.SupportedPreAssistantActionCommands;
import com.facebook.messenger.assistant.thrift.SupportedResponseType;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import org.json.JSONException;
import org.json.JSONObject;

public final class OculusAssistantClient {
    /**
     * Built from the TtsVoiceSettingsListener argument; this object is what eventBus holds for
     * ClientEnabledEvent.
     */
    public final Callback2 voiceSettingsKey;
    public final CoroutineScope sessionScope;
    public final String clientId;
    /**
     * Set true only near the end of a constructor run that did not throw.
     */
    public boolean initialized;
    /**
     * Backed by the single micRecordingScope thread; audioInput gets this same scope.
     */
    public final CoroutineScope audioScope;
    public final AudioInput2 audioInput;
    public final AudioCallbacks audioCallbacks;
    public final DictationInteractionListener audioState;
    public final MessageBus eventBus;
    public AssistantClient client;
    public AppRegistry activeClient;

    public OculusAssistantClient(final Application application, final BaseTrim assistantProvider, final VoiceProcessingContext wakewordProvider, final ViewerContextProvider fbAccountManagerWrapper, final TtsVoiceSettingsListener voiceSettingsKey, final DeviceContextProvider deviceContextProvider, final String assistantReleaseChannel, final String assistantVersion, final String clientId, final CoroutineScope sessionScope) {
        // experienceLevel is later written into capabilityFields[2] of the device capabilities.
        final String experienceLevel = new EmptyHook().value();
        ValueHelpers.checkParameters(deviceContextProvider, 4, sessionScope);
        ValueHelpers.checkParameter(clientId, 10);
        ValueHelpers.checkParameter(experienceLevel, 11);
        this.sessionScope = sessionScope;
        this.clientId = clientId;
        // The executor's thread comes from a config with priority 1 and the name
        // micRecordingScope. Because the executor is single-threaded, every coroutine dispatched
        // to audioScope runs on that one thread.
        final SettingsBuilder settingsBuilder = new SettingsBuilder();
        settingsBuilder.priority = 1;
        settingsBuilder.name = "micRecordingScope";
        final SettingsConfig settingsConfig = settingsBuilder.build();
        ValueHelpers.checkNotNull(settingsConfig);
        final ExecutorService micExecutor = Executors.newSingleThreadExecutor(settingsConfig);
        final CoroutineScope coroutineScope = ContextFactory.fromConfig(ExecutorsKt.from(micExecutor));
        // A coroutine is launched into the new scope before it is stored or shared with
        // AudioInput2.
        CoroutineLauncher.launch(new ScopeBinding(1, null), coroutineScope);
        this.audioScope = coroutineScope;
        this.audioInput = new AudioInput2(this.audioScope);
        this.audioCallbacks = new AudioCallbacks(null, null, 1);
        this.audioState = new DictationInteractionListener(0);
        final int VERSION = AppVersionInfo.versionCode;
        this.eventBus = MessageBus.instance;
        this.voiceSettingsKey = DispatchLambda2.create(voiceSettingsKey, 47);
        // Registration comes before the trace sections and the try, so it is already in place when
        // any later step throws.
        synchronized (this) {
            this.eventBus.register(this.voiceSettingsKey, ClientEnabledEvent.class);
        }
        // Opens two nested trace sections. The finally below ends the inner one even when a step
        // throws. The last line of the constructor ends the outer one, or the catch below when a
        // step throws.
        Tracer.beginSection("OASDK.init");
        Tracer.beginSection("createAssistantClient");
        AssistantClient assistantClient;
        try {
            final ViewerContext viewerContext = fbAccountManagerWrapper.viewerContext();
            // Setup stops when the account wrapper returns ViewerContext.EMPTY instead of a real
            // context.
            if (ValueHelpers.areEqual(viewerContext, ViewerContext.EMPTY)) {
                throw ComposerUtils.illegalStateFrom("Couldn't retrieve ViewerContext");
            }
            final DispatchLambda2 callback = DispatchLambda2.newInstance(viewerContext, 46);
            final String appCachePath = CachePathHolder.path;
            ValueHelpers.checkNotNull(appCachePath);
            // The cache path doubles as the handler's name, which becomes capabilityFields[0]
            // below.
            final ResponseHandler responseHandler = new ResponseHandler(appCachePath, callback);
            final Context applicationContext = application.getApplicationContext();
            ValueHelpers.checkNotNull(applicationContext);
            // The identifier stays empty unless the live preference and the flag cached in
            // DevicePrivacySettings are both true and the experiment store returns a present,
            // non-empty string for device_privacy_identifier.
            String devicePrivacyIdentifier = "";
            final SharedPreferences preferences = AppPreferencesHolder.instance.preferences;
            if (preferences.getBoolean("enable_device_privacy_identifier", false)) {
                // DevicePrivacySettings read the same preference key once at class load, so a
                // later change shows in the live read above but not in this flag.
                final boolean privacyIdentifierEnabled = DevicePrivacySettings.privacyIdentifierEnabled;
                final Pair<String, String> pair = ExperimentStore.storeFor(AppContext.current()).getPair("device_privacy_identifier");
                ValueHelpers.checkNotNull(pair);
                if (privacyIdentifierEnabled && StringUtil.isPairPresent(pair) && pair.second != null && !EmptyChecks.isEmpty((CharSequence)pair.second)) {
                    final Object second = pair.second;
                    ValueHelpers.checkNotNullObject(second);
                    devicePrivacyIdentifier = (String) second;
                    if (devicePrivacyIdentifier == null) {
                        devicePrivacyIdentifier = "";
                    }
                }
                else {
                    devicePrivacyIdentifier = "";
                }
                // With no identifier but a non-empty session token, a device registration query is
                // sent. The constructor does not read its reply, so this client is still built
                // with an empty identifier.
                if (EmptyChecks.isEmpty((CharSequence)devicePrivacyIdentifier)) {
                    final String appBuildFingerprint = fbAccountManagerWrapper.viewerContext().sessionToken;
                    if (appBuildFingerprint != null && appBuildFingerprint.length() != 0) {
                        final Runnable onResponse = NoOpRunnable.INSTANCE;
                        ValueHelpers.checkParameter(onResponse, 1);
                        final HttpClient httpClient = new HttpClient();
                        try {
                            final JSONObject jsonObject = ObjectFactories.newJsonObject();
                            jsonObject.put("surface", "OCULUS");
                            jsonObject.put("client", "OCULUS_DEVICE");
                            // Build.getSerial can throw SecurityException when the app lacks the
                            // needed permission. That is a RuntimeException raised before the
                            // inner try, so it is not absorbed here and fails construction through
                            // the outer catch.
                            jsonObject.put("device_serial_number", Build.getSerial());
                            final RunnableHolder runnableHolder = new RunnableHolder(onResponse);
                            try {
                                HttpUrlHolder url;
                                try {
                                    final HttpUrlBuilder urlBuilder = new HttpUrlBuilder();
                                    urlBuilder.parse("https://graph.vr-platform.example", null);
                                    url = urlBuilder.build();
                                }
                                catch (IllegalArgumentException ex) {
                                    // The error thrown here is caught by the catch (Exception)
                                    // below, along with any failure while building or enqueuing
                                    // the request.
                                    throw CommonUtils.requiredValueMissing();
                                }
                                final HttpUrlBuilder newBuilder = url.newBuilder();
                                ValueHelpers.checkNotNull(newBuilder);
                                // Appends graphql as one path segment, taking the whole string
                                // from index 0 to its length.
                                HttpUrlBuilder.pushPathSegment("graphql", newBuilder, 0, "graphql".length(), false, false);
                                // The query text goes in the doc parameter and the JSON built
                                // above in variables, both in the URL; the request sets no body.
                                newBuilder.addQueryParameter("doc", "query OCNuxDeviceRegistration(\n    $surface: ASSTSurfaceName!\n    $client: AssistantPrivacyClientCallSite!\n    $device_serial_number: String\n) @fb_owner(oncall: \"assistant_privacy_integrity\") {\n  assistant_privacy_device_registration(\n      request: {\n        surface: $surface\n        client: $client\n        device_serial_number: $device_serial_number\n      }\n  ) {\n    device_privacy_identifier\n    privacy_compliance_group\n  }\n}");
                                newBuilder.addQueryParameter("variables", jsonObject.toString());
                                final String string2 = newBuilder.build().toString();
                                ValueHelpers.checkNotNull(string2);
                                final RequestBuilder requestBuilder = new RequestBuilder();
                                requestBuilder.url(string2);
                                // The header value is "OAuth " followed by the session token.
                                final String string3 = CommonUtils.concatTwoToString("OAuth ", appBuildFingerprint, CommonFactories.newStringBuilder());
                                requestBuilder.headers.add("Authorization", string3);
                                final Request2 build = requestBuilder.build();
                                ValueHelpers.checkNotNull(build);
                                // ResultRunnable receives the holder that wraps the no-op
                                // runnable; the constructor continues without reading any result
                                // from this call.
                                HttpClientExecutor.newCall(httpClient, build, false).enqueue(new ResultRunnable(runnableHolder, 1));
                            }
                            catch (Exception ex2) {
                                // Failures are ignored.
                            }
                        }
                        catch (JSONException ex3) {
                            // Failures are ignored.
                        }
                    }
                }
            }
            else {
                devicePrivacyIdentifier = "";
            }
            // Locale.toString gives forms such as en_US, which ClientState receives as the
            // language.
            final String language = Locale.getDefault().toString();
            ValueHelpers.checkNotNull(language);
            final String overriddenChannel = OacrConstants.DEVICE_TYPE;
            String canonicalPath;
            // An IOException becomes an IllegalStateException, which the outer catch handles like
            // any other runtime failure.
            try {
                canonicalPath = application.getApplicationContext().getFilesDir().getCanonicalPath();
            }
            catch (IOException ex4) {
                throw new IllegalStateException("Couldn't get a canonical path for the files dir", ex4);
            }
            ValueHelpers.checkNotNullValue(canonicalPath);
            final String fileSeparator = File.separator;
            ValueHelpers.checkExpressionNotNull(fileSeparator);
            ValueHelpers.checkParameter(canonicalPath, 0);
            // Ensures a trailing separator: /x/files becomes /x/files/, while /x/files/ is left
            // unchanged.
            if (!canonicalPath.endsWith(fileSeparator)) {
                canonicalPath = CommonUtils.concatTwoToString(canonicalPath, fileSeparator, CommonFactories.newStringBuilder());
            }
            LoggerFacade.logDebugMessage("OculusAssistantSDKClient", StringUtils.concatThree("Using '", canonicalPath, "' as a private files folder"));
            ValueHelpers.checkNotNullValue(canonicalPath);
            final ClientState clientState = new ClientState(assistantProvider, NativeMode.NATIVE, language, overriddenChannel, canonicalPath, devicePrivacyIdentifier, clientId);
            // This preference only chooses the localhost port below and appears in the debug log.
            final boolean deviceGatewayEnabled = preferences.getBoolean("assistant_oc_dgw_enabled", false);
            final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
            ValueHelpers.checkNotNull(defaultSharedPreferences);
            final String string4 = defaultSharedPreferences.getString("overrideServerEndpoint", null);
            ServerEndpoint serverEndpoint;
            // An override must be the exact name of a ServerEndpoint constant. An unknown name
            // makes valueOf throw IllegalArgumentException, which fails construction through the
            // outer catch. Without an override the production endpoint is used.
            if (string4 != null) {
                serverEndpoint = ServerEndpoint.valueOf(string4);
            }
            else {
                serverEndpoint = ServerEndpoint.PRODUCTION;
            }
            final ServerEndpoint serverEndpoint2 = serverEndpoint;
            String s3 = null;
            // Dispatches on the ordinal, so the mapping follows the declaration order of
            // ServerEndpoint. default shares case 0 and gives the production URL. Case 2 uses
            // localhost port 8090 when the device gateway preference is set, otherwise 8086.
            switch (serverEndpoint2.ordinal()) {
                default:
                case 0: {
                    s3 = "https://prod.assistant-gateway.example";
                    break;
                }
                case 1: {
                    s3 = "https://staging.assistant-gateway.example";
                    break;
                }
                case 2: {
                    if (deviceGatewayEnabled) {
                        s3 = "http://localhost:8090";
                        break;
                    }
                    s3 = "http://localhost:8086";
                    break;
                }
                case 3: {
                    s3 = "https://internal.assistant-gateway.example";
                    break;
                }
                case 4: {
                    s3 = "https://dev.assistant-gateway.example";
                    break;
                }
            }
            final URI create = URI.create(s3);
            final String scheme = create.getScheme();
            final boolean b = ValueHelpers.areEqual(scheme, "https");
            // getPort returns -1 when the URL names no port, so the scheme default applies: the
            // production URL yields 443, while a localhost URL keeps its explicit 8090 or 8086.
            int port = create.getPort();
            if (port == -1) {
                port = (b ? 443 : 80);
            }
            LoggerFacade.logDebugMessage("OculusAssistantSDKClient", MiscUtils.appendBoolean(", useSsl: ", CommonFactories.newStringBuilder().append("DGW: ").append(deviceGatewayEnabled).append(", endpoint: ").append(create.getHost()).append(", port: ").append(port), b));
            final HashMap hashMap = ObjectFactories.newHashMap();
            final SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(application);
            ValueHelpers.checkNotNull(defaultSharedPreferences2);
            // Headers are separated by ';' and name from value by ','. Only pieces with exactly
            // two parts are kept, so "a,1;b,2;c" gives a=1 and b=2 and drops c. A repeated name
            // keeps its last value.
            final String string5 = defaultSharedPreferences2.getString("custom_headers", null);
            if (string5 != null) {
                final String[] stringArray = MiscUtils.toStringArray(new SerializableRegex(";").split(string5));
                for (int length = stringArray.length, i = 0; i < length; ++i) {
                    final String[] stringArray2 = MiscUtils.toStringArray(new SerializableRegex(",").split(stringArray[i]));
                    if (stringArray2.length == 2) {
                        hashMap.put(stringArray2[0], stringArray2[1]);
                    }
                }
            }
            // Because the fixed voice-interaction header is put after the copy, it replaces any
            // custom header of the same name.
            final Map map = new LinkedHashMap(hashMap);
            map.put("x-dgw-app-voice-interaction", "sg_server");
            final String s4 = create.getHost();
            // URI.getHost keeps the brackets of an IPv6 literal, so a host [::1] becomes ::1;
            // other hosts pass through unchanged.
            final Matcher matcher = BracketPatterns.BRACKETED_TEXT.matcher(s4);
            String group;
            if (matcher.find()) {
                group = matcher.group(1);
            }
            else {
                group = s4;
            }
            String s5;
            // Maps the full endpoint URI string to an environment label by exact comparison. Any
            // other string, such as a localhost URL, gives an empty label.
            if (ValueHelpers.areEqual(create.toString(), "https://prod.assistant-gateway.example")) {
                s5 = "prod";
            }
            else if (ValueHelpers.areEqual(create.toString(), "https://staging.assistant-gateway.example")) {
                s5 = "staging";
            }
            else if (ValueHelpers.areEqual(create.toString(), "https://dev.assistant-gateway.example")) {
                s5 = "dev";
            }
            else if (ValueHelpers.areEqual(create.toString(), "https://demo.assistant-gateway.example")) {
                s5 = "demo";
            }
            else if (ValueHelpers.areEqual(create.toString(), "https://internal.assistant-gateway.example")) {
                s5 = "internal";
            }
            else if (ValueHelpers.areEqual(create.toString(), "https://prod-edge.assistant-gateway.example")) {
                s5 = "prod_edge";
            }
            else if (ValueHelpers.areEqual(create.toString(), "https://staging-edge.assistant-gateway.example")) {
                s5 = "staging_edge";
            }
            else {
                s5 = "";
            }
            // True only for the four URLs in KnownEndpoints, so the dev endpoint gets the label
            // dev but is not counted as known.
            final boolean contains = KnownEndpoints.knownEndpoints.contains(create.toString());
            // Arguments in order: port, host without brackets, environment label, headers, known
            // flag, https flag.
            final ClientConfig clientConfig = new ClientConfig(port, group, s5, map, contains, b);
            final AudioInput2 audioInput = this.audioInput;
            final AudioCallbacks audioCallbacks = this.audioCallbacks;
            final Boolean enabled = true;
            // Values are placed by array index and passed to setTypeAndFields with the type name. Changing an
            // index changes which slot is set.
            final Object[] preActionFields = ObjectFactories.storeBoolean(enabled, new Object[8], 7);
            final HyperThriftBase supportedPreAssistantActionCommands = new SupportedPreAssistantActionCommands(0);
            supportedPreAssistantActionCommands.setTypeAndFields("com.facebook.messenger.assistant.thrift.SupportedPreAssistantActionCommands", preActionFields);
            final Object[] values = new Object[49];
            values[1] = enabled;
            values[27] = enabled;
            final Object[] actionFields = ObjectFactories.storeBoolean(enabled, values, 23);
            final HyperThriftBase supportedAssistantAction = new SupportedAssistantAction(0);
            supportedAssistantAction.setTypeAndFields("com.facebook.messenger.assistant.thrift.SupportedAssistantAction", actionFields);
            final Object[] responseTypeFields = ObjectFactories.storeBoolean(enabled, new Object[49], 36);
            final HyperThriftBase supportedResponseType = new SupportedResponseType(0);
            supportedResponseType.setTypeAndFields("com.facebook.messenger.assistant.thrift.SupportedResponseType", responseTypeFields);
            // capabilityFields collects the cache path at 0, experienceLevel at 2, the nested
            // structs built above at 13, 14 and 21, and the serial and device type at 27 and 28.
            final Object[] capabilityFields = new Object[32];
            capabilityFields[0] = responseHandler.name;
            // Build.getSerial is read again here, outside the absorbed request block, so a
            // SecurityException from it fails construction.
            final Object serial = Build.getSerial();
            // A null is replaced with HyperThriftBase.EXPLICIT_NULL rather than stored as null.
            capabilityFields[27] = serial == null ? HyperThriftBase.EXPLICIT_NULL : serial;
            final Object deviceType = DeviceType.OCULUS.value();
            capabilityFields[28] = deviceType == null ? HyperThriftBase.EXPLICIT_NULL : deviceType;
            capabilityFields[4] = enabled;
            capabilityFields[6] = enabled;
            capabilityFields[2] = experienceLevel;
            capabilityFields[13] = supportedAssistantAction;
            capabilityFields[14] = supportedResponseType;
            capabilityFields[21] = supportedPreAssistantActionCommands;
            CommonFactories.setFlags(capabilityFields, 5, 11);
            capabilityFields[25] = false;
            final Object[] deviceCapabilityFields = ObjectFactories.storeBoolean(false, capabilityFields, 26);
            HyperThriftBase$Builder.sealContainer(deviceCapabilityFields, 29);
            HyperThriftBase$Builder.sealContainer(deviceCapabilityFields, 30);
            final DeviceCapabilities deviceCapabilities = new DeviceCapabilities(0);
            deviceCapabilities.setTypeAndFields("com.facebook.messenger.assistant.thrift.DeviceCapabilities", deviceCapabilityFields);
            final SmartComposeDefaults smartComposeDefaults = SmartComposeDefaults.instance;
            // AssistantClient gets the same audioState, audioInput and audioCallbacks instances
            // this object keeps, so resetAudioSource acts on the AudioInput2 passed here.
            assistantClient = new AssistantClient(applicationContext, this.audioState, clientConfig, clientState, responseHandler, audioInput, audioCallbacks, new ClientRegistration(smartComposeDefaults), wakewordProvider, deviceCapabilities, deviceContextProvider, assistantReleaseChannel, assistantVersion);
        }
        catch (RuntimeException ex5) {
            // Shutting down the mic executor keeps its thread from outliving a client that was
            // never built; the exception is then rethrown unchanged.
            micExecutor.shutdown();
            Tracer.endSection();
            throw ex5;
        }
        finally {
            Tracer.endSection();
        }
        // Reached only when the try completed, so client is assigned only a fully constructed
        // AssistantClient.
        this.client = assistantClient;
        LoggerFacade.logInfoMessage("OculusAssistantSDKClient", "Assistant Client is ready");
        this.initialized = true;
        final SharedPreferences prefs = AssistantPreferences.PREFS;
        final String currentVersion = AppVersionInfo.versionName;
        // apply writes the preference without blocking this thread; if versionName is null,
        // String.valueOf stores the text "null".
        prefs.edit().putString("last_resource_downloaded_version", String.valueOf(currentVersion)).apply();
        // The single %s in the format takes currentVersion, which is passed as the first argument.
        LoggerFacade.logDebugFormat1(currentVersion, "OculusAssistantSDKClient", "Assistant Client is on-device ready. Writing lastResourceDownloadedVersion: %s");
        Tracer.endSection();
    }
    
    /**
     * Does nothing unless the input was started. If it was, this cancels any pending job, then
     * closes the recorder and clears started. A started input with no recorder ends in an
     * exception and leaves started true.
     */
    public final void resetAudioSource() {
        LoggerFacade.logDebugMessage("OculusAssistantSDKClient", "Resetting audio source");
        final AudioInput2 audioInput = this.audioInput;
        LoggerFacade.logInfoMessage("OculusAudioInput", "resetting audio source");
        if (audioInput.started) {
            final Job pendingTask = audioInput.pendingTask;
            if (pendingTask != null) {
                pendingTask.cancel(null);
            }
            final AudioInputLogSource recorder = audioInput.recorder;
            if (recorder != null) {
                recorder.close();
                audioInput.started = false;
                return;
            }
            ValueHelpers.throwUninitialized("audioSource");
            throw Errors.createAndThrow();
        }
    }
}
