package app.assistant;

import com.facebook.assistant.sdk.apis.action.AppRegistry;

/**
 * The legacy assistant client's device context (as DeviceContextJson builds it), together with the
 * app registry of the assistant service once the client has one.
 */
public final class AssistantLatencyTracker extends DeviceContextJson {
    public AppRegistry appRegistry;
}
