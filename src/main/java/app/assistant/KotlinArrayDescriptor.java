/*
 * Describes a Kotlin Array by reusing the shared list descriptor and reporting the serial name
 * kotlin.Array.
 */
package app.assistant;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class KotlinArrayDescriptor extends ListDescriptorBase {
    @Override // app.assistant.SerialDescriptor
    public final String getSerialName() {
        return "kotlin.Array";
    }

    public KotlinArrayDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
