/*
 * Converts HyraxGarvoriaPayload objects to and from kotlinx.serialization formats as three
 * required strings (session id, interaction id and payload) plus an optional, nullable
 * transcription. The static descriptor fixes element names and indices. childSerializers lists one
 * serializer per index, with the last wrapped to accept null, and deserialize and serialize both
 * rely on those indices. Decoding gathers values in any order together with a presence bit mask
 * for the constructor. Encoding always writes the three strings and writes transcription only when
 * it holds a value or defaults are requested.
 */
package app.assistant;

import com.lorletix.assistant.metaai.interaction.HyraxGarvoriaPayload;

import kotlin.DeprecationLevel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class HyraxGarvoriaPayloadSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor builder receives a non-null
     * instance.
     */
    public static final HyraxGarvoriaPayloadSerializer INSTANCE = new HyraxGarvoriaPayloadSerializer(0);
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final DescribedSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 3 wraps the string serializer to accept null, because transcription may be null.
        return new DescribedSerializer[]{stringSerializer, stringSerializer, stringSerializer, NullableSerializer.nullable(stringSerializer)};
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
        String sessionId2 = null;
        String interactionId2 = null;
        String garvoriaPayload2 = null;
        // transcription2 stays null both when the element is absent and when it is present with a
        // null value; bit 8 in the mask tells the two apart.
        String transcription2 = null;
        // bit mask of the elements that were read
        int i = 0;
        while (true) {
            // Indices arrive in input order; -1 ends the loop.
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    sessionId2 = beginStructure.decodeStringElement(descriptor2, 0);
                    // Element k sets bit 1 << k. For example, all four elements give a mask of 15,
                    // and the three strings alone give 7.
                    i |= 1;
                    break;
                case 1:
                    interactionId2 = beginStructure.decodeStringElement(descriptor2, 1);
                    i |= 2;
                    break;
                case 2:
                    garvoriaPayload2 = beginStructure.decodeStringElement(descriptor2, 2);
                    i |= 4;
                    break;
                case 3:
                    // Read through the nullable path, so an explicit null in the input is accepted
                    // for this element only.
                    transcription2 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, null);
                    i |= 8;
                    break;
                default:
                    // Indices outside 0..3 throw SerializationException.
                    throw new SerializationException(index);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new HyraxGarvoriaPayload(sessionId2, interactionId2, garvoriaPayload2, transcription2, i);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HyraxGarvoriaPayload self = (HyraxGarvoriaPayload) obj;
        int i = Preconditions2.shouldEncodeDefault(encoder, self) ? 1 : 0;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        output.encodeStringElement(descriptor2, 0, self.sessionId);
        output.encodeStringElement(descriptor2, 1, self.interactionId);
        output.encodeStringElement(descriptor2, 2, self.garvoriaPayload);
        // transcription is omitted when it is null, unless the format asks for defaults; a
        // non-null value is always written.
        if (output.shouldEncodeElementDefault(descriptor2, 3) || self.transcription != null) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeNullableSerializableElement(descriptor2, 3, stringSerializer, self.transcription);
        }
        output.endStructure(descriptor2);
    }

    public HyraxGarvoriaPayloadSerializer() {
    }

    public HyraxGarvoriaPayloadSerializer(int unused) {
    }

    static {
        SerialDescriptorBuilder descriptor2 = new SerialDescriptorBuilder("com.lorletix.assistant.metaai.interaction.HyraxGarvoriaPayload", INSTANCE, 4);
        descriptor2.addElement("session_id", false);
        descriptor2.addElement("interaction_id", false);
        descriptor2.addElement("garvoria_payload", false);
        // Only transcription is flagged optional, matching the one element serialize may skip.
        descriptor2.addElement("transcription", true);
        descriptor = descriptor2;
    }
}
