package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

/** Context entries of a device setting, logged with their label as they are read. */
public final class LabeledEntries {
    private LabeledEntries() {
    }

    /** Logs label + value under tag and returns the value as a toggle entry. */
    public static ContextEntry buildLabeledEntry(String label, String tag, boolean value) {
        StringUtils.logInfoMessage(tag, label + value);
        return ContextEntryUtils.createToggleEntry(value);
    }

    /** Logs label + value under tag and returns the value as a (mutable) string entry. */
    public static ContextEntry buildLabeledEntry(String label, String tag, String value) {
        StringUtils.logInfoMessage(tag, label + value);
        return ContextEntryUtils.createStringEntry(value, true);
    }
}
