/*
 * Wraps an optional DictationConfiguration and rebuilds one from a Bundle. fromBundle reads the
 * nested "configuration" bundle into a new object and returns a new creator around it, while
 * create hands back this instance.
 */
package app.assistant;

import android.os.Binder;
import android.os.Bundle;

public final class ConfigurationCreator implements ArgsSerializable, ArgsCreator {
    public final DictationConfiguration configuration;

    /**
     * Holds a null configuration.
     */
    public ConfigurationCreator() {
        this.configuration = null;
    }

    public ConfigurationCreator(final DictationConfiguration state) {
        this.configuration = state;
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        DictationConfiguration state;
        Bundle bundle2;
        // A null bundle or a missing nested "configuration" entry yields a creator whose
        // configuration is null.
        if (bundle != null && (bundle2 = bundle.getBundle("configuration")) != null) {
            state = new DictationConfiguration();
            bundle2.getBoolean("on_device_only_processing");
            state.multiPhrase = bundle2.getBoolean("multiphrase");
            state.nonSpeechTimeoutEnabled = bundle2.getBoolean("nonspeech_timeout_enabled");
            // Each int and string key falls back to the value the new object already holds, so
            // absent keys keep its defaults; the boolean keys fall back to false.
            state.nonSpeechTimeoutMs = bundle2.getInt("nonspeech_timeout_ms", state.nonSpeechTimeoutMs);
            state.scenario = bundle2.getString("scenario", state.scenario);
            state.serviceName = bundle2.getString("service_name", state.serviceName);
            state.inputType = bundle2.getString("input_type", state.inputType);
            state.interactionTimeoutSeconds = bundle2.getInt("interaction_timeout_seconds", state.interactionTimeoutSeconds);
            // Decoded while the client's binder call runs: the caller is the app that asks to dictate.
            String caller = AppContext.get().getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid may return null, which is stored as an empty string, so callerPackage
            // is never null on this path.
            state.callerPackage = caller != null ? caller : "";
        } else {
            state = null;
        }
        return new ConfigurationCreator(state);
    }

    @Override
    public final Object create() {
        return this;
    }
}
