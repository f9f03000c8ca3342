/*
 * Converts HyraxHeader objects to and from kotlinx.serialization formats as two required strings,
 * method and stream handler, plus an optional, nullable sandbox string. The static descriptor
 * fixes element names and indices, and both directions address elements by those indices. Decoding
 * accepts elements in any order and passes the values, with a presence bit mask, to the
 * HyraxHeader constructor. Encoding always writes the two strings and writes the sandbox value
 * only when it is non-null or defaults are requested. The sandbox element is named www_sandbox in
 * the serialized form.
 */
package app.assistant;

import com.lorletix.assistant.metaai.interaction.HyraxHeader;

import kotlin.DeprecationLevel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class HyraxHeaderSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor builder receives a non-null
     * instance.
     */
    public static final HyraxHeaderSerializer INSTANCE = new HyraxHeaderSerializer(0);
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final DescribedSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 2 wraps the string serializer to accept null, because the sandbox value may be
        // null.
        return new DescribedSerializer[]{stringSerializer, stringSerializer, NullableSerializer.nullable(stringSerializer)};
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
        String method = null;
        String streamHandler = null;
        // Stays null both when www_sandbox is absent and when it holds an explicit null; bit 4 of
        // the mask tells these apart.
        String sandbox = null;
        // bit mask of the elements that were read
        int i = 0;
        while (true) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            // Indices arrive in input order; -1 ends the loop.
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    method = beginStructure.decodeStringElement(descriptor2, 0);
                    // Element k sets bit 1 << k. For example, method and stream handler alone give
                    // 3, and all three elements give 7.
                    i |= 1;
                    break;
                case 1:
                    streamHandler = beginStructure.decodeStringElement(descriptor2, 1);
                    i |= 2;
                    break;
                case 2:
                    sandbox = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, null);
                    i |= 4;
                    break;
                default:
                    // Indices outside 0..2 throw SerializationException.
                    throw new SerializationException(index);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Constructor order follows element order: method, stream handler, sandbox, then mask.
        return new HyraxHeader(method, streamHandler, sandbox, i);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HyraxHeader self = (HyraxHeader) obj;
        int i = Preconditions2.shouldEncodeDefault(encoder, self) ? 1 : 0;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        output.encodeStringElement(descriptor2, 0, self.method);
        output.encodeStringElement(descriptor2, 1, self.streamHandler);
        // The sandbox value is omitted when null, unless the format asks for defaults; a non-null
        // value is always written.
        if (output.shouldEncodeElementDefault(descriptor2, 2) || self.sandbox != null) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeNullableSerializableElement(descriptor2, 2, stringSerializer, self.sandbox);
        }
        output.endStructure(descriptor2);
    }

    public HyraxHeaderSerializer() {
    }

    public HyraxHeaderSerializer(int unused) {
    }

    static {
        SerialDescriptorBuilder descriptor2 = new SerialDescriptorBuilder("com.lorletix.assistant.metaai.interaction.HyraxHeader", INSTANCE, 3);
        descriptor2.addElement("method", false);
        descriptor2.addElement("stream-handler", false);
        // Only www_sandbox is optional, matching the one element serialize may skip.
        descriptor2.addElement("www_sandbox", true);
        descriptor = descriptor2;
    }
}
