/*
 * Reads a CompositionLocal through a modifier node. If the key's head node is attached, it reads
 * from the found node's local map; otherwise it logs a message and throws.
 */
package app.assistant;

public abstract class ModifierLocalReaderKt {
    public static final Object readLocal(CompositionLocal localReadScope, Handle localKey) {
        if (localKey.headNode.isAttached) {
            return ((SlotTable2) FocusManagerRegistry.findNode(localKey).localMap).read(localReadScope);
        }
        DebugLog.log("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        throw Errors.createAndThrow();
    }
}
