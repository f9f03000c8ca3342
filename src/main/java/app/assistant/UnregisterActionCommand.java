package app.assistant;

/** A client app drops a voice action it registered (VoiceCommandHandler, DispatchLambda2 kind 32). */
public final class UnregisterActionCommand implements ArgsSerializable {
    public final String packageName;
    public final String actionId;

    public UnregisterActionCommand(String packageName, String actionId) {
        this.packageName = packageName;
        this.actionId = actionId;
    }
}
