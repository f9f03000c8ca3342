/*
 * Converts HyraxActionPayload objects to and from kotlinx.serialization formats as four required
 * string elements: session id, interaction id, action id and action payload. A static descriptor
 * fixes the names and indices, childSerializers supplies a string serializer for each index, and
 * deserialize and serialize both address elements by those indices. Decoding accepts the elements
 * in any order, records which ones were read in a bit mask, and passes the values and the mask to
 * the HyraxActionPayload constructor.
 */
package app.assistant;

import com.lorletix.assistant.metaai.interaction.HyraxActionPayload;

import kotlin.DeprecationLevel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class HyraxActionPayloadSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor builder receives a non-null
     * instance.
     */
    public static final HyraxActionPayloadSerializer INSTANCE = new HyraxActionPayloadSerializer(0);
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final DescribedSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element index, 0 to 3; all four elements are strings.
        return new DescribedSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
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
        // A local left null means its element never appeared, and the matching bit in the mask
        // stays clear.
        String sessionId2 = null;
        String actionPayload2 = null;
        String actionId2 = null;
        String interactionId2 = null;
        // bit mask of the elements that were read
        int i = 0;
        while (true) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            // Indices arrive in input order; -1 means no elements remain and leaves the loop.
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    sessionId2 = beginStructure.decodeStringElement(descriptor2, 0);
                    // Element k sets bit 1 << k. For example, session id and action payload alone
                    // give 1 | 8 = 9. A repeated element overwrites the value and keeps its bit
                    // set.
                    i |= 1;
                    break;
                case 1:
                    interactionId2 = beginStructure.decodeStringElement(descriptor2, 1);
                    i |= 2;
                    break;
                case 2:
                    actionId2 = beginStructure.decodeStringElement(descriptor2, 2);
                    i |= 4;
                    break;
                case 3:
                    actionPayload2 = beginStructure.decodeStringElement(descriptor2, 3);
                    i |= 8;
                    break;
                default:
                    // Any index outside 0..3 is rejected with SerializationException.
                    throw new SerializationException(index);
            }
        }
        beginStructure.endStructure(descriptor2);
        // The constructor order is session id, interaction id, action id, payload, then mask; the
        // locals are declared in a different order, so match them by name rather than by position.
        return new HyraxActionPayload(sessionId2, interactionId2, actionId2, actionPayload2, i);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HyraxActionPayload self = (HyraxActionPayload) obj;
        int i = Preconditions2.shouldEncodeDefault(encoder, self) ? 1 : 0;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // All four elements are written in index order on every call, since none is marked
        // optional in the descriptor.
        output.encodeStringElement(descriptor2, 0, self.sessionId);
        output.encodeStringElement(descriptor2, 1, self.interactionId);
        output.encodeStringElement(descriptor2, 2, self.actionId);
        output.encodeStringElement(descriptor2, 3, self.actionPayload);
        output.endStructure(descriptor2);
    }

    public HyraxActionPayloadSerializer() {
    }

    public HyraxActionPayloadSerializer(int unused) {
    }

    static {
        // The count of 4 matches the four addElement calls; the false flag marks each element as
        // not optional.
        SerialDescriptorBuilder descriptor2 = new SerialDescriptorBuilder("com.lorletix.assistant.metaai.interaction.HyraxActionPayload", INSTANCE, 4);
        descriptor2.addElement("session_id", false);
        descriptor2.addElement("interaction_id", false);
        descriptor2.addElement("action_id", false);
        descriptor2.addElement("action_payload", false);
        descriptor = descriptor2;
    }
}
