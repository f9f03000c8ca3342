package app.assistant;

import com.lorletix.assistant.metaai.interaction.StateIconAnimation;

import kotlin.DeprecationLevel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer of StateIconAnimation: one required element, "res" (the drawable id). */
@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class StateIconAnimationSerializer implements GeneratedSerializer {
    public static final StateIconAnimationSerializer INSTANCE = new StateIconAnimationSerializer();
    public static final SerialDescriptor descriptor;

    static {
        SerialDescriptorBuilder builder = new SerialDescriptorBuilder("com.lorletix.assistant.metaai.interaction.StateIconAnimation", INSTANCE, 1);
        builder.addElement("res", false);
        descriptor = builder;
    }

    private StateIconAnimationSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public DescribedSerializer[] childSerializers() {
        return new DescribedSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public DescribedSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int resId = 0;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            if (index != 0) {
                throw new SerializationException(index);
            }
            resId = input.decodeIntElement(descriptor, 0);
            seen |= 1;
        }
        input.endStructure(descriptor);
        return new StateIconAnimation(seen, resId);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, ((StateIconAnimation) value).resId);
        output.endStructure(descriptor);
    }
}
