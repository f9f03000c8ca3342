package app.assistant;

import kotlin.Lazy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The descriptor of a class the serialization plugin describes: serializer is its generated
 * serializer (null when it has none), typeParameterDescriptors the descriptors of its type
 * parameters, made on first read (ValueProvider 38 to 40 are the lazy parts).
 */
public abstract class PluginDescriptor implements SerialDescriptor {
    public GeneratedSerializer serializer;
    public Lazy typeParameterDescriptors;
}
