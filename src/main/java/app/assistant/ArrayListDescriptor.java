/*
 * Describes an ArrayList by reusing the shared list descriptor and reporting the serial name
 * kotlin.collections.ArrayList.
 */
package app.assistant;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListDescriptor extends ListDescriptorBase {
    @Override // app.assistant.SerialDescriptor
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
