package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

/** Reports the call volume setting (the one UPDATE_CALL_VOLUME writes), read fresh on every call. */
public final class CallVolumeContextProvider implements ContextProvider {
    public final ActionContextBuilder settingsStore = Lazy2.get();

    @Override
    public final ContextEntry getContextEntry() {
        String settingId = (String) SettingsRegistry.SETTINGS_BY_ACTION.get("horizonos.appactions.settings.UPDATE_CALL_VOLUME");
        int volumeValue = settingsStore.getIntValue(settingId);
        StringUtils.logInfoMessage("CallVolumeContextProvider", StringConcat.appendValue("value: ", StringBuilders.newBuilder(), volumeValue));
        return ContextEntryUtils.createIntEntry(volumeValue, true);
    }
}
