package app.assistant;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** A descriptor made by a descriptor builder, with the descriptors of its elements. */
public abstract class BuiltDescriptor implements SerialDescriptor {
    public SerialDescriptor[] elementDescriptors;
}
