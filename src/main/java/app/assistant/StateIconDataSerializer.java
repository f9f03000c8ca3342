/*
 * Converts StateIconData objects to and from kotlinx.serialization formats as two required
 * elements: a package string and a list of animations. The list's serializer is taken from
 * StateIconData.childSerializers, so the element type of the list is defined there, and both
 * childSerializers and the two conversion methods index into that array. Decoding gathers the two
 * values in any order, with a presence bit mask, for the constructor. Encoding always writes both
 * elements.
 */
package app.assistant;

import com.lorletix.assistant.metaai.interaction.StateIconData;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class StateIconDataSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor builder receives a non-null
     * instance.
     */
    public static final StateIconDataSerializer INSTANCE = new StateIconDataSerializer(0);
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final DescribedSerializer[] childSerializers() {
        DescribedSerializer[] describedSerializers = StateIconData.childSerializers;
        // Index 0 is the package string; index 1 reuses the list serializer that StateIconData
        // exposes at position 1.
        return new DescribedSerializer[]{StringSerializer.INSTANCE, describedSerializers[1]};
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
        DescribedSerializer[] fuzzySerializers = StateIconData.childSerializers;
        // Both locals stay null for elements missing from the input, and the mask shows which ones
        // were absent.
        List list = null;
        String str = null;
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
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    // Element k sets bit 1 << k. For example, package alone gives 1, and both
                    // elements give 3.
                    i |= 1;
                    break;
                case 1:
                    // Read with the same list serializer that childSerializers reports for index
                    // 1, so decoding and the descriptor agree.
                    list = (List) beginStructure.decodeSerializableElement(descriptor2, 1, fuzzySerializers[1], null);
                    i |= 2;
                    break;
                default:
                    // Indices other than 0 and 1 throw SerializationException.
                    throw new SerializationException(index);
            }
        }
        beginStructure.endStructure(descriptor2);
        // The constructor takes the package string first, then the list, then the mask.
        return new StateIconData(str, list, i);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StateIconData self = (StateIconData) obj;
        int i = Preconditions2.shouldEncodeDefault(encoder, self) ? 1 : 0;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        DescribedSerializer[] describedSerializers = StateIconData.childSerializers;
        // Both elements are written on every call, since neither is optional.
        output.encodeStringElement(descriptor2, 0, self.packageName);
        DescribedSerializer animationsSerializer = describedSerializers[1];
        List animations = self.animations;
        output.encodeSerializableElement(descriptor2, 1, animationsSerializer, animations);
        output.endStructure(descriptor2);
    }

    public StateIconDataSerializer() {
    }

    public StateIconDataSerializer(int unused) {
    }

    static {
        // The count of 2 matches the package and animations elements, in index order.
        SerialDescriptorBuilder descriptor2 = new SerialDescriptorBuilder("com.lorletix.assistant.metaai.interaction.StateIconData", INSTANCE, 2);
        descriptor2.addElement("package", false);
        descriptor2.addElement("animations", false);
        descriptor = descriptor2;
    }
}
