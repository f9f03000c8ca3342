package app.assistant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Descriptor of a plugin-generated serializer: the library's PluginGeneratedSerialDescriptor
 * (elements are added with addElement), plus the descriptors of the serializer's type parameters.
 */
public class SerialDescriptorBuilder extends PluginGeneratedSerialDescriptor {
    /** SerialDescriptor[] of the serializer's type-parameter serializers, worked out on first use. */
    public final kotlin.Lazy typeParameterDescriptors;

    public SerialDescriptorBuilder(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
        typeParameterDescriptors = kotlin.LazyKt.lazy(() -> {
            KSerializer<?>[] serializers =
                    generatedSerializer == null ? null : generatedSerializer.typeParametersSerializers();
            if (serializers == null) {
                return new SerialDescriptor[0];
            }
            SerialDescriptor[] descriptors = new SerialDescriptor[serializers.length];
            for (int i = 0; i < serializers.length; i++) {
                descriptors[i] = serializers[i].getDescriptor();
            }
            return descriptors;
        });
    }
}
