/*
 * Converts AttentionUISpec objects to and from any kotlinx.serialization format through one shared
 * instance and a static descriptor of eight named elements. The descriptor is built once in the
 * static block and fixes each element's index and name. childSerializers lists the per-element
 * serializers in that same index order, and deserialize and serialize both address elements by
 * those indices. Decoding collects values in whatever order the decoder reports them, records
 * which indices appeared in a bit mask, and hands the values and the mask to the AttentionUISpec
 * constructor. Encoding writes the first six elements on every call and the last two only when
 * needed.
 */
package app.assistant;

import com.lorletix.assistant.metaai.interaction.AttentionUISpec;
import com.lorletix.assistant.metaai.interaction.AttentionUIState;
import com.lorletix.assistant.metaai.interaction.StateIcon;

import kotlin.DeprecationLevel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class AttentionUISpecSerializer implements GeneratedSerializer {
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * passes it to the descriptor builder.
     */
    public static final AttentionUISpecSerializer INSTANCE = new AttentionUISpecSerializer(0);
    /**
     * Assigned once in the static block; getDescriptor, deserialize and serialize all read this
     * same object.
     */
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final DescribedSerializer[] childSerializers() {
        // The order must match the descriptor's element indices: 0 is state, using the serializer
        // AttentionUISpec exposes, then state icon, message, duration, animate, interaction id,
        // hit-testable and target.
        return new DescribedSerializer[]{AttentionUISpec.childSerializers[0], StateIconSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        DescribedSerializer[] fuzzySerializers = AttentionUISpec.childSerializers;
        // Each local starts at null, false or 0, so an element absent from the input reaches the
        // constructor with that value; only its unset bit in the mask tells it apart from a real
        // value.
        StateIcon stateIcon2 = null;
        AttentionUIState state2 = null;
        String message2 = null;
        String interactionId2 = null;
        String target2 = null;
        // bit mask of the elements that were read
        int i = 0;
        boolean hitTestable2 = false;
        int duration2 = 0;
        boolean animate2 = false;
        while (true) {
            // Indices come back in input order rather than descriptor order; -1 means no elements
            // remain.
            int index = beginStructure.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    beginStructure.endStructure(descriptor2);
                    // The constructor takes its arguments in a different order from the elements:
                    // interaction id and target come before the mask, and duration, animate and
                    // hit-testable come after it. Example: input holding only state, message and
                    // target gives a mask of 1 | 4 | 128 = 133.
                    return new AttentionUISpec(state2, stateIcon2, message2, interactionId2, target2, i, duration2, animate2, hitTestable2);
                case 0:
                    state2 = (AttentionUIState) beginStructure.decodeSerializableElement(descriptor2, 0, fuzzySerializers[0], null);
                    // Element k sets bit 1 << k; a repeated element overwrites the local and
                    // leaves its bit set.
                    i |= 1;
                    continue;
                case 1:
                    stateIcon2 = (StateIcon) beginStructure.decodeSerializableElement(descriptor2, 1, StateIconSerializer.INSTANCE, null);
                    i |= 2;
                    continue;
                case 2:
                    message2 = beginStructure.decodeStringElement(descriptor2, 2);
                    i |= 4;
                    continue;
                case 3:
                    duration2 = beginStructure.decodeIntElement(descriptor2, 3);
                    i |= 8;
                    continue;
                case 4:
                    animate2 = beginStructure.decodeBooleanElement(descriptor2, 4);
                    i |= 16;
                    continue;
                case 5:
                    interactionId2 = beginStructure.decodeStringElement(descriptor2, 5);
                    i |= 32;
                    continue;
                case 6:
                    hitTestable2 = beginStructure.decodeBooleanElement(descriptor2, 6);
                    i |= 64;
                    continue;
                case 7:
                    target2 = beginStructure.decodeStringElement(descriptor2, 7);
                    i |= 128;
                    continue;
                // Any index outside 0..7 aborts decoding with SerializationException.
                default:
                    throw new SerializationException(index);
            }
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AttentionUISpec self = (AttentionUISpec) obj;
        int i = Preconditions2.shouldEncodeDefault(encoder, self) ? 1 : 0;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        DescribedSerializer stateSerializer = AttentionUISpec.childSerializers[0];
        AttentionUIState state = self.state;
        // Elements 0 through 5 are written on every call, in descriptor order.
        output.encodeSerializableElement(descriptor2, 0, stateSerializer, state);
        StateIconSerializer stateIconSerializer = StateIconSerializer.INSTANCE;
        StateIcon stateIcon = self.stateIcon;
        output.encodeSerializableElement(descriptor2, 1, stateIconSerializer, stateIcon);
        output.encodeStringElement(descriptor2, 2, self.message);
        int duration = self.duration;
        output.encodeIntElement(descriptor2, 3, duration);
        boolean animate = self.animate;
        output.encodeBooleanElement(descriptor2, 4, animate);
        output.encodeStringElement(descriptor2, 5, self.interactionId);
        // Asked once and reused for both optional elements, 6 and 7.
        boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor2, 6);
        // hit-testable is skipped when it is true, unless the format asks for defaults, so a false
        // value is always written.
        if (encodeDefaults || !self.hitTestable) {
            boolean hitTestable = self.hitTestable;
            output.encodeBooleanElement(descriptor2, 6, hitTestable);
        }
        // target is skipped when it equals this string constant, unless defaults are requested;
        // any other value is written.
        if (encodeDefaults || !Preconditions2.areEqual(self.target, "com.lorletix.assistant")) {
            output.encodeStringElement(descriptor2, 7, self.target);
        }
        output.endStructure(descriptor2);
    }

    public AttentionUISpecSerializer() {
    }

    public AttentionUISpecSerializer(int unused) {
    }

    static {
        // The count of 8 matches the eight addElement calls below, and the order of those calls
        // assigns indices 0 to 7.
        SerialDescriptorBuilder descriptor2 = new SerialDescriptorBuilder("com.lorletix.assistant.metaai.interaction.AttentionUISpec", INSTANCE, 8);
        descriptor2.addElement("state", false);
        descriptor2.addElement("state-icon", false);
        descriptor2.addElement("message", false);
        descriptor2.addElement("duration", false);
        descriptor2.addElement("animate", false);
        descriptor2.addElement("interaction_id", false);
        // The second argument marks an element optional; only hit-testable and target are,
        // matching the two elements serialize may skip.
        descriptor2.addElement("hit-testable", true);
        descriptor2.addElement("target", true);
        descriptor = descriptor2;
    }
}
