/*
 * Manages one assistant request stream. createStream fetches the user id and a DSAT token,
 * serializes a header and payload to JSON, reuses or builds a DgwMnsRequestStreamClient for those
 * credentials, opens a NativeStream and starts the ack and ping jobs. sendPayload and send push
 * amendments into the open stream, and destroy tears everything down at most once. The closed
 * flag, streamHolder and lifecycleState are state shared between these methods. createStream must
 * run first and only while the lifecycle is INITIALIZED, and destroy may run while it is still in
 * progress. Apart from that state check, creation errors are not thrown; they are recorded in
 * failure and end in destroy.
 */
package app.assistant;

import android.content.Context;
import android.util.Log;

import com.facebook.realtime.common.appstate.AppStateGetter;
import com.facebook.realtime.common.appstate.AppStateSyncer;
import com.facebook.realtime.common.streamid.RSStreamIdProvider;
import com.facebook.realtime.requeststream.client.SandboxConfigSource;
import com.facebook.realtime.requeststream.streamref.NativeStream;
import com.facebook.xanalytics.XAnalyticsAdapterHolder;
import com.lorletix.assistant.agentic.hyperthrift.HyraxAmendment;
import com.lorletix.assistant.metaai.interaction.HyraxHeader;
import com.lorletix.assistant.metaai.interaction.HyraxPayload;
import com.lorletix.assistant.metaai.interaction.HyraxSession;
import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;
import com.lorletix.auth.libraries.accountauth.AccountAuthUtil;
import com.lorletix.auth.libraries.accountauth.OculusAccountAuthProvider;
import com.lorletix.realtimeinfra.dgw.DgwMnsClient;
import com.lorletix.realtimeinfra.dgw.DgwMnsRequestOptions;
import com.lorletix.realtimeinfra.requeststream.dgw.DgwMnsRequestStreamClient;
import com.lorletix.realtimeinfra.requeststream.dgw.RequestStreamClientOptions;

import horizonos.supplement.deviceaccess.exceptions.NetworkException;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.future.FutureKt;
import kotlinx.serialization.json.Json;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class HyraxStream {
    /**
     * Changes from false to true only once, inside destroy. From then on sendPayload refuses, and
     * createStream cancels any stream it has just opened.
     */
    public final AtomicBoolean closed;
    /**
     * Read-only view of lifecycleState. createStream requires INITIALIZED here before it does
     * anything.
     */
    public final StateFlow lifecycleObserver;
    public final MutableState2 lifecycleState;
    /**
     * Launched by createStream after the stream opens; destroy cancels it and clears it.
     */
    public Job pingJob;
    public final ScopedProvider prefsProvider;
    public final ScopedProvider qplLogger;
    public final ScopedProvider requestStreamService;
    public final CoroutineScope scope;
    public final ScopedProvider sessionProvider;
    public final ScopedProvider systemProvider;
    public final String streamId;
    /**
     * Holds the NativeStreamHolder from a successful createStream until destroy takes it out with
     * getAndSet(null). It is null before creation and after teardown.
     */
    public final AtomicReference streamHolder;
    /**
     * Set only on createStream's error path, just before destroy. It records whether the error was
     * judged final, and the exception message, or an empty string when the exception had none.
     */
    public StreamFailure failure;
    /**
     * Follows the same lifecycle as pingJob.
     */
    public Job ackJob;
    public final ScopedProvider featureFlags;

    /**
     * Each instance gets a fresh UUID as streamId, which tags every log line and event. The scope
     * has its own parentless root Job on the default dispatcher, so destroy can cancel everything
     * launched here in one step.
     */
    public HyraxStream(Context context) {
        this.streamId = Preconditions2.newUuid();
        this.closed = ClassRefs.newAtomicBoolean(false);
        this.streamHolder = new AtomicReference<>(null);
        this.lifecycleState = new MutableState2(ReadinessState.INITIALIZED);
        this.lifecycleObserver = FlowKt.asStateFlow(this.lifecycleState);
        this.systemProvider = LazyFactory2.create(context, ContextKeys.SYSTEM_PROVIDER);
        this.requestStreamService = LazyFactory2.create(context, ContextKeys.REQUEST_STREAM_SERVICE);
        this.prefsProvider = LazyValueFactory.create(ContextKeys.PREFS_PROVIDER);
        this.featureFlags = LazyValueFactory.create(ContextKeys.FEATURE_FLAGS);
        this.qplLogger = LazyValueFactory.create(ContextKeys.EVENT_LOGGER);
        this.sessionProvider = LazyFactory2.create(context, ContextKeys.SESSION_PROVIDER);
        CoroutineContext rootJob = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = ContextFactory.create(rootJob.plus(dispatcher));
        Logger2.logDebugMessage("HyraxStream", ComposerUtils.concatTwoToString("Init Hyrax stream ", this.streamId, ArrayLists.newStringBuilder()));
        ScopedProvider.getFieldProvider(this.qplLogger).eventName = this.streamId;
    }

    /**
     * Only the first caller gets past compareAndSet, so a repeated or concurrent call, including
     * the one from createStream's error path, does nothing.
     */
    public static final void destroy(HyraxStream hyraxStream) {
        if (hyraxStream.closed.compareAndSet(false, true)) {
            String id = hyraxStream.streamId;
            Logger2.logDebugMessage("HyraxStream", ComposerUtils.concatTwoToString("Close stream ", id, ArrayLists.newStringBuilder()));
            EventLogger.logEvent(null, ScopedProvider.getFieldProvider(hyraxStream.qplLogger), id, null, "STREAM_LIFECYCLE_DESTROY", null, null, null);
            // The stream is taken out before anything is cancelled, so a later sendPayload finds
            // null and fails instead of amending a stream that is being torn down.
            StreamRefProvider stream = (StreamRefProvider) hyraxStream.streamHolder.getAndSet(null);
            Job ackJob = hyraxStream.ackJob;
            if (ackJob != null) {
                ackJob.cancel(null);
            }
            hyraxStream.ackJob = null;
            Job pingJob = hyraxStream.pingJob;
            if (pingJob != null) {
                pingJob.cancel(null);
            }
            hyraxStream.pingJob = null;
            // Cancelling the scope also stops anything else launched on it; the two jobs above
            // were already cancelled one by one.
            ContextFactory.cancelScope(null, hyraxStream.scope);
            // The native cancel runs on the service's executor, not on the caller's thread. If
            // createStream has not stored a stream yet, it cancels its own stream once it sees
            // closed.
            if (stream != null) {
                RequestStreamServices services = (RequestStreamServices) ScopedProvider.getValue(hyraxStream.requestStreamService);
                NativeStream nativeStream = ((NativeStreamHolder) stream).stream;
                ((ExecutorService) services.executorProvider.getValue()).execute(new CancelStreamRunnable(nativeStream));
            }
            // DESTROYED is published last, after the jobs, the scope and the native stream have
            // been released.
            MutableState2 value = hyraxStream.lifecycleState;
            MutableState2.setValue(null, ReadinessState.DESTROYED, value);
        }
    }

    /**
     * Encodes the string to bytes and passes them to nativeAmend. Throws IllegalStateException
     * when the stream is closed or when no stream is stored; only the second case also records
     * STREAM_SEND_NULL_STREAM_ERROR.
     */
    public static final void sendPayload(HyraxStream hyraxStream, String payload) {
        if (hyraxStream.closed.get()) {
            Logger2.logWarnMessage("HyraxStream", "Stream is closed, cannot send payload");
            throw ArrayLists.illegalStateWith("Stream is closed, cannot send payload");
        }
        String id = hyraxStream.streamId;
        Logger2.logDebugMessage("HyraxStream", Exceptions.concatStrings("Sending payload (", payload, ") on stream ", id));
        // With closed false, null means createStream has not stored a stream yet, or destroy took
        // it after the closed check above.
        StreamRefProvider stream = (StreamRefProvider) hyraxStream.streamHolder.get();
        if (stream == null) {
            Logger2.logWarnMessage("HyraxStream", "Stream is null, cannot send payload");
            EventLogger.logEventSimple(ScopedProvider.getFieldProvider(hyraxStream.qplLogger), id, null, "STREAM_SEND_NULL_STREAM_ERROR", null, null, "Stream is null, cannot send payload");
            String errStr = "Stream is null, cannot send payload";
            throw ArrayLists.illegalStateWith(errStr);
        }
        byte[] payloadBytes = Preconditions2.toBytes(payload);
        ((NativeStreamHolder) stream).stream.nativeAmend(payloadBytes);
    }

    /**
     * Opens the stream synchronously and blocks the calling thread on the DSAT token fetch. Only
     * the state check below throws. Any exception inside the try is logged, turned into failure
     * and ends in destroy.
     */
    public final void createStream() {
        if (this.lifecycleObserver.getValue() != ReadinessState.INITIALIZED) {
            throw ComposerUtils.illegalStateFrom("Stream is already created");
        }

        String id = this.streamId;
        Logger2.logDebugMessage("HyraxStream", ComposerUtils.concatTwoToString("Create stream ", id, ArrayLists.newStringBuilder()));
        ScopedProvider qpl = this.qplLogger;
        EventLogger qplField = ScopedProvider.getFieldProvider(qpl);
        String graphAPIHostname = null;
        String nameOfEvent = "STREAM_LIFECYCLE_START";
        EventLogger.logEvent(null, qplField, id, null, nameOfEvent, null, null, null);

        try {
            boolean hyraxWithAck = ScopedProvider.getLoggerProvider(this.featureFlags).isEnabled("assistant_on_oculus:hyrax_with_ack");
            // The hyrax_with_ack feature flag picks the stream type that is written into the
            // header.
            String streamType = (hyraxWithAck) ? "HyraxWithAck" : "Hyrax";
            String overrideServerValues = AssistantPrefsReader.getPrefs(this.prefsProvider.delegate).getString("overrideServerInstance", null);

            // Derives the graph API host from an overridden server instance, if one is set.
            if (overrideServerValues != null) {
                String specifiedServer = "";
                String cleanedUpValues = StringIndex.replace(overrideServerValues, "graph.", "");
                Preconditions2.checkRange(cleanedUpValues, 0, "");
                String REGEX = ".od.sandbox.example";
                int index = StringIndex.indexOf(cleanedUpValues, REGEX, 0);
                if (index != -1) {
                    String substring = Preconditions2.substring(0, index, cleanedUpValues);
                    specifiedServer = substring;
                }
                if (specifiedServer.length() != 0) {
                    String start = "www.";
                    String end = ".od.sandbox.example";
                    graphAPIHostname = Exceptions.concatThreeStrings(start, specifiedServer, end);
                }
            }

            // graphAPIHostname is null unless an override produced a server name.
            HyraxHeader header = new HyraxHeader(streamType, graphAPIHostname);

            ScopedProvider session = this.sessionProvider;
            // The payload carries only the current HyraxSession's sessionId.
            String serverInstanceName = ((HyraxSession) ScopedProvider.getValue(session)).sessionId;
            HyraxPayload payload = new HyraxPayload(serverInstanceName);

            LoggerHolder serviceProvider = this.requestStreamService.delegate;
            RequestStreamServices requestStreamServices = (RequestStreamServices) serviceProvider.get();
            Json serializer = Json.Default;
            HyraxHeaderSerializer headerSerializer = HyraxHeaderSerializer.INSTANCE;
            String headerString = serializer.encodeToString(headerSerializer, header);
            String payloadString = serializer.encodeToString(HyraxPayloadSerializer.INSTANCE, payload);
            byte[] payloadBytes = Preconditions2.toBytes(payloadString);
            // StreamHolder gets this instance so stream events can reach it; it is paired with the
            // stream id when the stream is created below.
            StreamHolder streamListener = new StreamHolder(this);
            Preconditions2.checkArgIndex(headerString, 1);

            LoggerHolder electronicLogger = requestStreamServices.loggerProvider.delegate;
            EventLogger.logEvent(null, LoggerHolder.getEventLogger(electronicLogger), id, null, "REQUEST_STREAM_SERVICE_START", null, null, null);
            Logger2.logDebugMessage("RequestStreamService", ComposerUtils.concatTwoToString("Creating stream with UUID: ", id, ArrayLists.newStringBuilder()));

            LoggerHolder holder = requestStreamServices.authProvider.delegate;
            // The user id is read here but checked only after the token fetch. The fetch and its
            // telemetry therefore still run before an empty user id aborts creation.
            String userId = ((AccountAuthProviderImpl) holder.get()).getUserId();
            EventLogger.logEvent(null, LoggerHolder.getEventLogger(electronicLogger), id, null, "REQUEST_STREAM_SERVICE_AUTH_USER_ID", null, null, null);

            OculusAccountAuthProvider ocProvider = (OculusAccountAuthProvider) ((AccountAuthProviderImpl) holder.get()).providerLazy.getValue();
            StreamEventListener listener = ocProvider.logger;
            OculusAccountAuthTelemetry oculusListener = (OculusAccountAuthTelemetry) listener;
            // Random telemetry id that pairs this markerStart with the matching markerEnd in
            // onFullFlowTokenFetchResult.
            int nextInt = oculusListener.random.nextInt();
            String accountType = "com.lorletix";
            String processName = AccountAuthUtil.getProcessName(ocProvider.context);
            // Starts the telemetry marker keyed by nextInt. The result calls below end it with
            // SUCCESS or FAILURE under the same id.
            listener.onFullFlowTokenFetchStart(accountType, "dsat", null, processName, ocProvider.fetchMode.toString(), nextInt, false, true);

            CoroutineContext launchContext;
            CoroutineStart startMode;
            String accessToken;
            try {
                // The fetch runs as an async coroutine in the provider's own coroutine context. It
                // is turned into a CompletableFuture so that get() can block this thread until the
                // token arrives.
                CoroutineScope additionalContext = ContextFactory.create(ocProvider.coroutineContext);
                FetchTokenLambda fetchToken = new FetchTokenLambda(ocProvider, null, null, nextInt, 2);
                launchContext = EmptyCoroutineContext.INSTANCE;
                startMode = CoroutineStart.DEFAULT;
                try {
                    accessToken = (String) FutureKt.asCompletableFuture(CoroutineLauncher.async(launchContext, fetchToken, additionalContext, startMode)).get();
                } catch (ExecutionException ee) {
                    if (ee.getCause() instanceof DsatTimeoutException) {
                        throw (DsatTimeoutException) ee.getCause();
                    }
                    throw ee;
                }
                // A null or empty token ends the marker as FAILURE here, but creation is only
                // rejected further down, after the DSAT event has been logged.
                if (accessToken != null && accessToken.length() != 0) {
                    listener.onFullFlowTokenFetchResult(AuthResultStatus.SUCCESS, null, nextInt);
                } else {
                    listener.onFullFlowTokenFetchResult(AuthResultStatus.FAILURE, "null or empty token", nextInt);
                }
            } catch (DsatTimeoutException e) {
                String error = e.toString();
                listener.onFullFlowTokenFetchResult(AuthResultStatus.FAILURE, error, nextInt);
                String tag = "OculusAccountAuthProvider";
                Logger2.logWarnThrowable(tag, "ocDeviceScopedUserAccessTokenBlocking: Timed out getting DSAT", e);
                String errorMessage = ComposerUtils.concatTwoToString("Timed out getting DSAT: ", e.getMessage(), ArrayLists.newStringBuilder());
                throw new TimeoutException(errorMessage);
            }

            EventLogger.logEvent(null, LoggerHolder.getEventLogger(electronicLogger), id, null, "REQUEST_STREAM_SERVICE_AUTH_DSAT", null, null, null);

            if (userId == null || userId.length() == 0) {
                EventLogger.logEventSimple(LoggerHolder.getEventLogger(electronicLogger), id, null, "REQUEST_STREAM_SERVICE_AUTH_EMPTY", null, null, "userId is null or empty");
                throw ArrayLists.illegalStateWith("User ID is null or empty");
            }
            if (accessToken == null || accessToken.length() == 0) {
                EventLogger.logEventSimple(LoggerHolder.getEventLogger(electronicLogger), id, null, "REQUEST_STREAM_SERVICE_AUTH_EMPTY", null, null, "accessToken is null or empty");
                throw ArrayLists.illegalStateWith("Access token is null or empty");
            }

            // Client options come from the realtime config: sampling rate, ack timeout, whether to
            // respond to draining events, the allowlisted isolation features string and the
            // long-tail rollout flag.
            RealtimeInfraConfig config = (RealtimeInfraConfig) requestStreamServices.configProvider.getValue();
            int samplingRate = (int) ConfigValues.getLong(RealtimeInfraConfig.getConfig(config), RealtimeConfigKeys.E2E_LOGGING_SAMPLE_RATE);
            long ackTimeout = ConfigValues.getLong(RealtimeInfraConfig.getConfig(config), RealtimeConfigKeys.ACK_TIME_OUT);
            boolean respondToDraining = ConfigValues.getBoolean(RealtimeInfraConfig.getConfig(config), RealtimeConfigKeys.SHOULD_RESPOND_TO_DRAINING_EVENTS);
            String isolationFeatures = RealtimeInfraConfig.getConfig(config).getString("oc_realtimeinfra:allowlisted_stream_controller_isolation_features");
            boolean longTailRollout = RealtimeInfraConfig.getConfig(config).isEnabled("oc_realtimeinfra:enable_sci_long_tail_rollout");
            Preconditions2.requireNotNullArg(isolationFeatures);
            Preconditions2.checkArgIndex(isolationFeatures, 0);
            RequestStreamClientOptions options = new RequestStreamClientOptions(isolationFeatures, samplingRate, ackTimeout, longTailRollout, respondToDraining);
            // Clients are cached per options, user id and access token, so a new token leads to a
            // new client rather than reuse of the old one.
            RequestStreamClientKey clientKey = new RequestStreamClientKey(options, userId, accessToken);
            ConcurrentMap clients = config.clients;
            Object realtimeInfraClient = clients.get(clientKey);
            if (realtimeInfraClient == null) {
                String POLARIS = "OCULUS";
                Log.d("RequestStreamProvider", Exceptions.concatStrings("Creating new RequestStreamClient for userId=", userId, ", authType=", POLARIS));
                DgwMnsRequestStreamClient.Companion companion = DgwMnsRequestStreamClient.Companion;
                DgwMnsClient mnsClient = (DgwMnsClient) config.mnsClientLazy.getValue();
                // Each new client gets its own single-thread scheduled executor.
                ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                Preconditions2.requireNonNull(executor);
                AppStateGetter appStateGetter = config.observer.getter;
                AppStateSyncer appStateSyncer = config.observer.syncer;
                XAnalyticsAdapterHolder analyticsHolder = config.analyticsHolder;
                RSStreamIdProvider streamIdProvider = new RSStreamIdProvider();
                DgwMnsRequestOptions requestOptions = new DgwMnsRequestOptions();
                requestOptions.creationTimeoutSeconds = (int) ConfigValues.getLong(RealtimeInfraConfig.getConfig(config), RealtimeConfigKeys.DGW_REQUEST_OPTIONS_CREATION_TIMEOUT_SECONDS);
                requestOptions.disableTigonRetry = true;
                SandboxConfigSource sandboxConfig = (SandboxConfigSource) config.sandboxConfigLazy.getValue();
                DgwMnsRequestStreamClient newClient = new DgwMnsRequestStreamClient(mnsClient, executor, appStateGetter, appStateSyncer, analyticsHolder, streamIdProvider, userId, accessToken, POLARIS, options, requestOptions, sandboxConfig);
                // If another thread stored a client for the same key between the get and this
                // call, putIfAbsent returns that client and the one just built is not used.
                realtimeInfraClient = clients.putIfAbsent(clientKey, newClient);
                if (realtimeInfraClient == null) {
                    realtimeInfraClient = newClient;
                }
            }
            DgwMnsRequestStreamClient streamClient = (DgwMnsRequestStreamClient) realtimeInfraClient;
            EventLogger.logEvent(null, LoggerHolder.getEventLogger(electronicLogger), id, null, "REQUEST_STREAM_SERVICE_CLIENT", null, null, null);

            ExecutorService service6 = (ExecutorService) requestStreamServices.executorProvider.getValue();
            // The stream is opened with the JSON header, the payload bytes, a handler bound to
            // this stream's listener and id, and the service executor.
            NativeStream streamRef = streamClient.createStream(headerString, payloadBytes, new HyraxStreamEventHandler(streamListener, id), service6, 2);
            // A null reference is turned into an exception so it takes the same failure path as
            // any other error.
            if (!(streamRef != null)) {
                throw ArrayLists.illegalStateWith("Failed to create stream");
            }
            String tag2 = "RequestStreamService";
            String message3 = "Stream created successfully with UUID: ";
            Exceptions.logDebugConcat(message3, id, tag2);
            EventLogger.logEvent(null, LoggerHolder.getEventLogger(electronicLogger), id, null, "REQUEST_STREAM_SERVICE_END", null, null, null);
            NativeStreamHolder streamMonitor = new NativeStreamHolder(streamRef);
            AtomicReference streamHolder2 = this.streamHolder;
            // The stream is stored before closed is checked. If destroy ran before this store, it
            // found nothing to cancel, so this branch takes the stream back out and cancels it.
            // getAndSet makes sure only one of the two paths cancels it.
            streamHolder2.set(streamMonitor);
            if (this.closed.get()) {
                StreamRefProvider stream = (StreamRefProvider) streamHolder2.getAndSet(null);
                if (stream != null) {
                    RequestStreamServices loggerProvider2 = (RequestStreamServices) serviceProvider.get();
                    NativeStream nativeStream = ((NativeStreamHolder) stream).stream;
                    ((ExecutorService) loggerProvider2.executorProvider.getValue()).execute(new CancelStreamRunnable(nativeStream));
                    return;
                }
                return;
            }
            // Earlier jobs are cancelled first, so at most one ack job and one ping job are held.
            // Both reuse the empty context and default start mode from the token fetch and run in
            // this stream's scope.
            Job ackJob = this.ackJob;
            if (ackJob != null) {
                ackJob.cancel(null);
            }
            Job pingJob = this.pingJob;
            if (pingJob != null) {
                pingJob.cancel(null);
            }
            CoroutineScope acquiredCoroutine = this.scope;
            this.ackJob = CoroutineLauncher.launch(launchContext, AssistantSuspendLambda.newInstance(this, null, 8), acquiredCoroutine, startMode);
            this.pingJob = CoroutineLauncher.launch(launchContext, AssistantSuspendLambda.newInstance(this, null, 9), acquiredCoroutine, startMode);
            return;
        } catch (Exception e4) {
            Logger2.logErrorThrowable("HyraxStream", "Failed creating stream", e4);
            EventLogger service8 = ScopedProvider.getFieldProvider(qpl);
            String ideOfAttempt = "STREAM_LIFECYCLE_CREATE_ERROR";
            EventLogger.logEventSimple(service8, id, null, ideOfAttempt, null, null, ComposerUtils.appendPairToString(e4, "new stream failed with exception ", ArrayLists.newStringBuilder()));
            // A failure caused by the network is not treated as final.
            boolean isFinalError;
            // Walks the cause chain from the top. An UnknownHostException or NetworkException
            // anywhere makes the failure not final. Example: an IOException caused by
            // UnknownHostException gives false. The IllegalStateException for an empty access
            // token has no cause, so the loop reaches null and gives true.
            Throwable cause = e4;
            while (true) {
                if (cause instanceof UnknownHostException || (Object) cause instanceof NetworkException) {
                    isFinalError = false;
                    break;
                }
                cause = cause.getCause();
                if (cause == null) {
                    isFinalError = true;
                    break;
                }
            }
            String message = e4.getMessage();
            String safeMessage = message == null ? "" : message;
            // failure is assigned before destroy, so it is already set when the lifecycle becomes
            // DESTROYED.
            this.failure = new StreamFailure(isFinalError, safeMessage);
            destroy(this);
            return;
        }
    }

    /**
     * Serializes the amendment with the HyperThrift serializer under its class name and sends it.
     * Any failure destroys this stream and is rethrown as IOException, whether from a closed
     * stream, a stream not yet stored or serialization. Sending before createStream has stored a
     * stream therefore closes this stream for good.
     */
    public final void send(HyraxAmendment amendment) throws IOException {
        try {
            sendPayload(this, HyperThriftSerializerCache.serializeToString(amendment, "com.lorletix.assistant.agentic.hyperthrift.HyraxAmendment"));
        } catch (Exception e) {
            Logger2.logErrorThrowable("HyraxStream", "Failed to send payload", e);
            EventLogger qplLoggerProvider = ScopedProvider.getFieldProvider(this.qplLogger);
            String streamId = this.streamId;

            StringBuilder label = ArrayLists.newStringBuilder();
            label.append("Failed to send payload with exception ");
            Class klass = e.getClass();
            Preconditions2.checkArgIndex(klass, 0);
            // The event text names the exception's Kotlin class, then appends the exception itself
            // and the destroying suffix.
            label.append(Reflection.getOrCreateKotlinClass(klass));

            EventLogger.logEventSimple(qplLoggerProvider, streamId, null, "STREAM_SEND_ERROR", null, null, BoolOps.appendAndGet(", destroying stream", label.append(e)));

            HyraxStream obj = this;
            destroy(obj);
            throw new IOException("Failed to send payload", e);
        }
    }
}
