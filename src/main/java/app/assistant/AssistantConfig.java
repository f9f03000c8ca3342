package app.assistant;

import android.content.Context;

import com.lorletix.assistant.config.AssistantDeviceSettings;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The assistant's configuration: its feature flags (the device-config client of the
 * "assistant_on_oculus:" parameters) and its device settings (shortcuts, storage choices). It
 * subscribes to the flags' changes when made; MetaAIService removes the subscription when it is
 * destroyed.
 */
public final class AssistantConfig {
    /** Flags whose changes apply at once; the others wait for the next start. */
    public static final Set<String> IMMEDIATE_UPDATE_KEYS = Collections.unmodifiableSet(new LinkedHashSet<>(java.util.Arrays.asList(
            "assistant_on_oculus:should_show_payload_notification",
            "assistant_on_oculus:enable_wakeword_restart",
            "assistant_on_oculus:suppress_immersive_activation_killswitch")));

    public final Context context;
    /** The feature flags. */
    public final DeviceConfigClient client;
    /** The device settings. */
    public final ExperimentStore deviceConfigClient;
    public final ScopedProvider experimentStoreProvider;
    public final SubscribeListener subscribeListener = new SubscribeListener() {
    };

    public AssistantConfig(Context context) {
        this.context = context;
        this.client = AppFunctionsFactory.getDeviceConfigClient(context);
        this.deviceConfigClient = new ExperimentStore(context);
        ExperimentStore store = this.deviceConfigClient;
        this.experimentStoreProvider = new ScopedProvider(() -> store);
        SubscriptionRegistry.of(client).subscribe(subscribeListener);
    }

    public static DeviceConfigClient getClient(AssistantConfig config) {
        return config.client;
    }

    public static DeviceConfigClient deviceConfigOf(AssistantConfig config) {
        return config.client;
    }

    public static DeviceConfigClient featureFlags(AssistantConfig config) {
        return config.client;
    }

    /** The feature flags, read with isEnabled("assistant_on_oculus:..."). */
    public static DeviceConfigClient getExperimentStore(AssistantConfig config) {
        return config.client;
    }

    /** Whether the controller shortcut (double press) may invoke the assistant. */
    public boolean isControllerEnabled() {
        return AssistantDeviceSettings.INSTANCE.isControllerShortcutEnabled();
    }

    /** Whether what the user says is shown as it is transcribed. */
    public boolean isTranscriptionEnabled() {
        return client.isEnabled("assistant_on_oculus:input_transcription_enabled");
    }
}
