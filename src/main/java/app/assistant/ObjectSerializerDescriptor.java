/*
 * Pairs an element KClass with an element serializer and exposes a KotlinArrayDescriptor over the
 * serializer's descriptor, so the reported serial name is kotlin.Array; the KClass is stored as
 * given, without a null check.
 */
package app.assistant;

import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ObjectSerializerDescriptor extends ElementSerializerBase {
    public final SerialDescriptor descriptor;
    public final KClass serializer;

    public ObjectSerializerDescriptor(KClass elementType, DescribedSerializer elementSerializer) {
        super(elementSerializer);
        Preconditions2.checkNotNullArg(elementSerializer, 1);
        this.serializer = elementType;
        SerialDescriptor elementDescriptor = elementSerializer.getDescriptor();
        Preconditions2.checkNotNullArg(elementDescriptor, 0);
        this.descriptor = new KotlinArrayDescriptor(elementDescriptor);
    }
}
