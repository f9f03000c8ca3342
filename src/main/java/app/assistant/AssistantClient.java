package app.assistant;

import android.content.Context;

import assistant.AssistantHost;

import com.facebook.assistant.oacr.Oacr;
import com.facebook.messenger.assistant.thrift.DeviceCapabilities;

/**
 * The assistant (OACR) client of the legacy service: it owns the runtime handle that the SDK's
 * native APIs are called with and everything the client was set up with. It runs from
 * construction until {@link #shutdown}.
 */
public final class AssistantClient implements AssistantHost {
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
        this.state = ServiceState.RUNNING;
        LoggerFacade.logInfoMessage("AssistantClient", "Client " + clientState.clientId + " running against " + config.endpoint + ":" + config.port);
    }

    /** Stops the client; the SDK calls that need a running client are dropped from then on. */
    public final synchronized void shutdown() {
        if (state == ServiceState.ShutDown) {
            return;
        }
        state = ServiceState.ShutDown;
        LoggerFacade.logInfoMessage("AssistantClient", "Client " + clientState.clientId + " shut down");
    }
}
