package app.assistant;

/** A client app takes its voice app down (VoiceCommandHandler, DispatchLambda2 kind 29). */
public final class DeactivateAppCommand implements ArgsSerializable {
    public final String packageName;

    public DeactivateAppCommand(String packageName) {
        this.packageName = packageName;
    }
}
