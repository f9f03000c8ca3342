/*
 * Converts StateIcon objects to and from kotlinx.serialization formats as an optional type string
 * and a required data element encoded through StateIconDataSerializer. The descriptor fixes type
 * at index 0 and data at index 1, and both methods address elements by those indices. Decoding
 * gathers the values in any order, with a presence bit mask, for the constructor. Encoding leaves
 * out type when it equals "image", unless defaults are requested, and always writes data.
 */
package app.assistant;

import com.lorletix.assistant.metaai.interaction.StateIcon;
import com.lorletix.assistant.metaai.interaction.StateIconData;

import kotlin.DeprecationLevel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class StateIconSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor builder receives a non-null
     * instance.
     */
    public static final StateIconSerializer INSTANCE = new StateIconSerializer(0);
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final DescribedSerializer[] childSerializers() {
        // Index 0 is the type string; index 1 delegates to StateIconDataSerializer for the nested
        // structure.
        return new DescribedSerializer[]{StringSerializer.INSTANCE, StateIconDataSerializer.INSTANCE};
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
        String type2 = null;
        // Stays null when data is absent; bit 2 of the mask then stays clear.
        StateIconData data = null;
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
                    type2 = beginStructure.decodeStringElement(descriptor2, 0);
                    // Element k sets bit 1 << k. For example, data alone gives 2, and type plus
                    // data gives 3.
                    i |= 1;
                    break;
                case 1:
                    data = (StateIconData) beginStructure.decodeSerializableElement(descriptor2, 1, StateIconDataSerializer.INSTANCE, null);
                    i |= 2;
                    break;
                default:
                    // Indices other than 0 and 1 throw SerializationException.
                    throw new SerializationException(index);
            }
        }
        beginStructure.endStructure(descriptor2);
        // The constructor takes data before type, the reverse of element order, followed by the
        // mask.
        return new StateIcon(data, type2, i);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StateIcon self = (StateIcon) obj;
        int i = Preconditions2.shouldEncodeDefault(encoder, self) ? 1 : 0;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // type is skipped when it equals "image", unless the format asks for defaults; any other
        // value is written.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || !Preconditions2.areEqual(self.type, "image")) {
            output.encodeStringElement(descriptor2, 0, self.type);
        }
        StateIconDataSerializer dataSerializer = StateIconDataSerializer.INSTANCE;
        StateIconData data = self.data;
        // data is written on every call because it is not optional.
        output.encodeSerializableElement(descriptor2, 1, dataSerializer, data);
        output.endStructure(descriptor2);
    }

    public StateIconSerializer() {
    }

    public StateIconSerializer(int unused) {
    }

    static {
        SerialDescriptorBuilder descriptor2 = new SerialDescriptorBuilder("com.lorletix.assistant.metaai.interaction.StateIcon", INSTANCE, 2);
        // type is flagged optional, matching the one element serialize may skip; data is not.
        descriptor2.addElement("type", true);
        descriptor2.addElement("data", false);
        descriptor = descriptor2;
    }
}
