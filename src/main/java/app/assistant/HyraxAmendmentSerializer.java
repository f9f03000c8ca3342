/*
 * Converts HyraxAmendment objects to and from kotlinx.serialization formats as a structure with
 * one element, data, which holds an arbitrary JsonElement tree. Decoding reads that element
 * through JsonElementSerializer and passes it, with a presence flag, to the HyraxAmendment
 * constructor. Encoding writes the data field back through the same serializer at index 0.
 */
package app.assistant;

import com.lorletix.assistant.metaai.interaction.HyraxAmendment;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

import kotlin.DeprecationLevel;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class HyraxAmendmentSerializer implements GeneratedSerializer {
    public static final HyraxAmendmentSerializer INSTANCE = new HyraxAmendmentSerializer(0);
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The only element, index 0, is a JsonElement, so its child serializer is
        // JsonElementSerializer.
        return new KSerializer[]{JsonElementSerializer.INSTANCE};
    }

    @Override
    public final DescribedSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions2.requireArg(decoder, 0);
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Stays null when the input has no data element; the mask then stays 0.
        JsonElement element = null;
        // bit mask of the elements that were read
        int i = 0;
        while (true) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    element = (JsonElement) beginStructure.decodeSerializableElement(descriptor2, 0, JsonElementSerializer.INSTANCE, null);
                    // With a single element the mask is simply set to 1 rather than or-ed. A
                    // repeated data element replaces the earlier tree.
                    i = 1;
                    break;
                default:
                    throw new SerializationException(index);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new HyraxAmendment(element, i);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HyraxAmendment self = (HyraxAmendment) obj;
        Preconditions2.requireValue(encoder, self);
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
        JsonElement element = self.data;
        // This cast requires the composite encoder to be an AbstractEncoder; any other
        // implementation throws ClassCastException here.
        AbstractEncoder elementEncoder = (AbstractEncoder) output;
        Preconditions2.requireArgs(descriptor2, serializer);
        // Announcing index 0 first and then writing through the serializer emits the data element
        // with its JsonElement tree.
        elementEncoder.encodeElement(descriptor2, 0);
        elementEncoder.encodeSerializableValue(serializer, element);
        output.endStructure(descriptor2);
    }

    public HyraxAmendmentSerializer() {
    }

    public HyraxAmendmentSerializer(int unused) {
    }

    static {
        // The count of 1 matches the single data element, which is not optional.
        SerialDescriptorBuilder descriptor2 = new SerialDescriptorBuilder("com.lorletix.assistant.metaai.interaction.HyraxAmendment", INSTANCE, 1);
        descriptor2.addElement("data", false);
        descriptor = descriptor2;
    }
}
