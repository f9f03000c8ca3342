package app.assistant;

import com.lorletix.assistant.metaai.interaction.Payload;

import kotlin.DeprecationLevel;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** The serializer of Payload: one required string element, "payload". */
@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class PayloadSerializer implements GeneratedSerializer {
    public static final PayloadSerializer INSTANCE = new PayloadSerializer();
    public static final SerialDescriptor descriptor;

    private PayloadSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)};
    }

    @Override
    public final DescribedSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions2.requireArg(decoder, 0);
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        String payload = null;
        // bit 0 is set once "payload" is read
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(descriptor2);
            if (index == -1) {
                break;
            }
            if (index != 0) {
                throw new SerializationException(index);
            }
            payload = input.decodeStringElement(descriptor2, 0);
            seen = 1;
        }
        input.endStructure(descriptor2);
        // A missing "payload" leaves seen 0, and the constructor reports it.
        return new Payload(payload, seen);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Payload self = (Payload) obj;
        Preconditions2.requireValue(encoder, self);
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        output.encodeStringElement(descriptor2, 0, self.payload);
        output.endStructure(descriptor2);
    }

    static {
        SerialDescriptorBuilder builder = new SerialDescriptorBuilder("com.lorletix.assistant.metaai.interaction.Payload", INSTANCE, 1);
        builder.addElement("payload", false);
        descriptor = builder;
    }
}
