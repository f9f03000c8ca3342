package app.assistant;

/**
 * A client app asks for its voice app to become the active one (VoiceCommandHandler, DispatchLambda2
 * kind 28): appId is the voice app's id, packageName the client package whose app registry
 * records it, and inDevelopment marks a studio app still in development.
 */
public final class ActivateAppCommand implements ArgsSerializable {
    public final String appId;
    public final String packageName;
    public final boolean inDevelopment;

    public ActivateAppCommand(String appId, String packageName, boolean inDevelopment) {
        this.appId = appId;
        this.packageName = packageName;
        this.inDevelopment = inDevelopment;
    }
}
