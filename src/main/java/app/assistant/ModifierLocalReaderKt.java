package app.assistant;

public abstract class ModifierLocalReaderKt {
    /**
     * Reads the local only while the node is attached. Otherwise it logs and always throws.
     */
    public static final Object readLocal(LocalReadScope localReadScope, LocalKey localKey) {
        if (((Slot) ((Slot) localKey).node).attached) {
            return LocalReader.read(localReadScope, (LocalValueHolder) FocusManagerRegistry.findNode(localKey).value);
        }
        DebugLog.log("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        throw Errors.createAndThrow();
    }
}
