package app.assistant;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import assistant.AssistantHost;

import com.facebook.assistant.oacr.Oacr;
import com.facebook.assistant.sdk.apis.action.AppRegistry;
import com.facebook.assistant.sdk.io.impl.NativeAudioInput;
import com.facebook.messenger.assistant.thrift.DeviceCapabilities;

/**
 * The assistant (OACR) client of the legacy service: it owns the runtime handle that the SDK's
 * native APIs are called with and everything the client was set up with. It runs from
 * construction until {@link #shutdown}.
 */
public final class AssistantClient implements AssistantHost, AppRegistries {
    public final Context context;
    public final DictationInteractionListener interactionListener;
    public final ClientConfig config;
    public final ClientState clientState;
    public final ResponseHandler responseHandler;
    public final AudioInput2 audioInput;
    public final AudioCallbacks audioCallbacks;
    public final ClientRegistration registration;
    public final VoiceProcessingContext wakeword;
    public final DeviceCapabilities capabilities;
    public final DeviceContextProvider deviceContextProvider;
    public final String releaseChannel;
    public final String version;
    /** The native runtime handle. */
    public final Oacr oacr;
    /** The audio input as the native runtime streams it (startListening/stopListening). */
    public final NativeAudioInput nativeAudioInput;
    public volatile ServiceState state;

    public AssistantClient(Context context, DictationInteractionListener interactionListener, ClientConfig config, ClientState clientState, ResponseHandler responseHandler, AudioInput2 audioInput, AudioCallbacks audioCallbacks, ClientRegistration registration, VoiceProcessingContext wakeword, DeviceCapabilities capabilities, DeviceContextProvider deviceContextProvider, String releaseChannel, String version) {
        this.context = context;
        this.interactionListener = interactionListener;
        this.config = config;
        this.clientState = clientState;
        this.responseHandler = responseHandler;
        this.audioInput = audioInput;
        this.audioCallbacks = audioCallbacks;
        this.registration = registration;
        this.wakeword = wakeword;
        this.capabilities = capabilities;
        this.deviceContextProvider = deviceContextProvider;
        this.releaseChannel = releaseChannel;
        this.version = version;
        this.oacr = new Oacr();
        this.nativeAudioInput = new NativeAudioInput(audioInput);
        this.state = ServiceState.RUNNING;
        LoggerFacade.logInfoMessage("AssistantClient", "Client " + clientState.clientId + " running against " + config.endpoint + ":" + config.port);
    }

    /** Stops the client; the SDK calls that need a running client are dropped from then on. */
    public final synchronized void shutdown() {
        if (state == ServiceState.ShutDown) {
            return;
        }
        state = ServiceState.ShutDown;
        if (appRegistryDatabase != null) {
            appRegistryDatabase.close();
        }
        LoggerFacade.logInfoMessage("AssistantClient", "Client " + clientState.clientId + " shut down");
    }

    /** The app registries handed out, by app name; the store they share is opened on first use. */
    private final Map<String, AppRegistry> appRegistries = new HashMap<>();
    private AppRegistryStore appRegistryStore;
    private SQLiteDatabase appRegistryDatabase;

    /**
     * The app registry of appName, made once per client: its record in the client's registry store
     * (the app_registry database), a studio-app requester over the client's RPC transport, and a
     * scope on the IO dispatcher.
     */
    @Override
    public final synchronized AppRegistry appRegistry(String appName) {
        AppRegistry registry = appRegistries.get(appName);
        if (registry == null) {
            if (appRegistryStore == null) {
                appRegistryDatabase = context.openOrCreateDatabase("app_registry.db", Context.MODE_PRIVATE, null);
                appRegistryStore = new AppRegistryStore(appRegistryDatabase);
            }
            StudioAppRequester requester = new StudioAppRequester(new HyperThriftHolder(new HyperThrift(context.getAssets())), (request, completion) -> {
                // No RPC proxy is connected to this client; the request fails and its caller logs it.
                throw new IllegalStateException("No RPC proxy for request " + request.methodIndex + " of client " + clientState.clientId);
            });
            registry = new AppRegistry(appRegistryStore, appName, requester, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            appRegistries.put(appName, registry);
        }
        return registry;
    }
}
