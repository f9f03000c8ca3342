package app.assistant;

import java.util.List;

/**
 * A client app registers a voice action of its voice app (VoiceCommandHandler, DispatchLambda2
 * kind 30): the action id, its entries (the phrases that trigger it; may be null or empty) and an
 * optional payload. When the action is invoked, the command callback reports appId with it.
 */
public final class RegisterActionCommand implements ArgsSerializable {
    public final String packageName;
    public final String appId;
    public final String actionId;
    public final List entries;
    public final Object payload;

    public RegisterActionCommand(String packageName, String appId, String actionId, List entries, Object payload) {
        this.packageName = packageName;
        this.appId = appId;
        this.actionId = actionId;
        this.entries = entries;
        this.payload = payload;
    }
}
