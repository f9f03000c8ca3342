/*
 * Wraps an element serializer and exposes an ArrayListDescriptor built from that serializer's
 * descriptor, so the serial name becomes kotlin.collections.ArrayList.
 */
package app.assistant;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ObjectDescriptor extends ElementSerializerBase {
    public final SerialDescriptor descriptor;

    public ObjectDescriptor(DescribedSerializer describedSerializer) {
        super(describedSerializer);
        Preconditions2.checkNotNullArg(describedSerializer, 0);
        SerialDescriptor elementDescriptor = describedSerializer.getDescriptor();
        Preconditions2.checkNotNullArg(elementDescriptor, 0);
        this.descriptor = new ArrayListDescriptor(elementDescriptor);
    }
}
