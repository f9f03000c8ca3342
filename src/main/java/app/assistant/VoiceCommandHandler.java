package app.assistant;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice commands of client apps. The client apps' commands come over the message bus: activate or
 * deactivate a voice app, register or unregister a voice action, each applied to the app registry
 * of the sending package. The subscribers of VoiceSdkAssistantCommandCallback are kept in
 * {@link #items}; an invoked action is reported to them. The bus handlers are DispatchLambda2
 * kinds 28 (ActivateAppCommand), 29 (DeactivateAppCommand), 30 (RegisterActionCommand), 31 (a
 * subscriber added, OwnerRefA), 32 (UnregisterActionCommand) and 33 (a subscriber removed,
 * OwnerRefB).
 */
public final class VoiceCommandHandler {
    public final AppRegistries registries;
    public final MessageBus bus = MessageBus.instance;
    /** The VoiceSdkAssistantCommandCallback subscribers. */
    public final List<SubscriberEntry> items = new ArrayList<>();
    /** The active voice app's id, or null when none is active. */
    public String activeAppId;
    /** The package of the active voice app; empty when none is active. */
    public String activeAppName = "";
    /** "assistant_dev" while the active app is in development, else empty. */
    public String inDevelopmentTag = "";
    public final Callback2 activateHandler = DispatchLambda2.create(this, 28);
    public final Callback2 deactivateHandler = DispatchLambda2.create(this, 29);
    public final Callback2 registerHandler = DispatchLambda2.create(this, 30);
    public final Callback2 subscribedHandler = DispatchLambda2.create(this, 31);
    public final Callback2 unregisterHandler = DispatchLambda2.create(this, 32);
    public final Callback2 unsubscribedHandler = DispatchLambda2.create(this, 33);

    public VoiceCommandHandler(AppRegistries registries) {
        this.registries = registries;
    }

    /** Starts taking the voice commands and subscriptions that come over bus. */
    public void register(MessageBus bus) {
        bus.register(activateHandler, ActivateAppCommand.class);
        bus.register(deactivateHandler, DeactivateAppCommand.class);
        bus.register(registerHandler, RegisterActionCommand.class);
        bus.register(subscribedHandler, OwnerRefA.class);
        bus.register(unregisterHandler, UnregisterActionCommand.class);
        bus.register(unsubscribedHandler, OwnerRefB.class);
    }

    /** Stops taking them (the assistant service is going away). */
    public void unregister() {
        bus.unregister(activateHandler);
        bus.unregister(deactivateHandler);
        bus.unregister(registerHandler);
        bus.unregister(subscribedHandler);
        bus.unregister(unregisterHandler);
        bus.unregister(unsubscribedHandler);
    }
}
