/*
 * Converts HyraxPayload objects to and from kotlinx.serialization formats as a structure holding
 * one required string element, session_id. Decoding reads that string and passes it, with a
 * presence flag, to the HyraxPayload constructor. Encoding writes the sessionId field at index 0.
 */
package app.assistant;

import com.lorletix.assistant.metaai.interaction.HyraxPayload;

import kotlin.DeprecationLevel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class HyraxPayloadSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor builder receives a non-null
     * instance.
     */
    public static final HyraxPayloadSerializer INSTANCE = new HyraxPayloadSerializer(0);
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final DescribedSerializer[] childSerializers() {
        // One string serializer for the single element, index 0.
        return new DescribedSerializer[]{StringSerializer.INSTANCE};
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
        // Stays null if session_id never appears, and the mask then stays 0.
        String str = null;
        // bit mask of the elements that were read
        int i = 0;
        while (true) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    // With one element the mask is set straight to 1; a repeated session_id
                    // overwrites the earlier value.
                    i = 1;
                    break;
                default:
                    // Any index other than 0 throws SerializationException.
                    throw new SerializationException(index);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new HyraxPayload(str, i);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HyraxPayload self = (HyraxPayload) obj;
        Preconditions2.requireValue(encoder, self);
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // The single element is written on every call, since it is not optional.
        output.encodeStringElement(descriptor2, 0, self.sessionId);
        output.endStructure(descriptor2);
    }

    public HyraxPayloadSerializer() {
    }

    public HyraxPayloadSerializer(int unused) {
    }

    static {
        // The count of 1 matches the single session_id element.
        SerialDescriptorBuilder descriptor2 = new SerialDescriptorBuilder("com.lorletix.assistant.metaai.interaction.HyraxPayload", INSTANCE, 1);
        descriptor2.addElement("session_id", false);
        descriptor = descriptor2;
    }
}
