package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

/**
 * Supplies one device context value (battery saver, brightness, volume...) as a ContextEntry,
 * read fresh on every call.
 */
public interface ContextProvider {
    ContextEntry getContextEntry();

    /** The current entry; the same as getContextEntry(). */
    default ContextEntry getContext() {
        return getContextEntry();
    }
}
