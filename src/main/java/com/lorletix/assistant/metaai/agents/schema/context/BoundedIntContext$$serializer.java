/*
 * Converts BoundedIntContext to and from a structure with one element, "value", whose contents are
 * handled by the BoundedInt serializer. One shared instance and descriptor are built in the static
 * block. Encoding opens a structure, lets BoundedIntContext write its own element, then closes it.
 * Decoding reads element indices and records the seen ones in a bit mask. It then passes the mask
 * and the value to BoundedIntContext's mask constructor, which rejects input that lacks "value".
 */
package com.lorletix.assistant.metaai.agents.schema.context;

import kotlin.DeprecationLevel;
import kotlinx.serialization.KSerializer;
import app.assistant.Preconditions2;
import app.assistant.DescribedSerializer;
import app.assistant.SerialDescriptorBuilder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.assistant.SerializationException;
import app.assistant.GeneratedSerializer;
import app.assistant.EmptySerializers;
import kotlinx.serialization.encoding.CompositeDecoder;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class BoundedIntContext$$serializer implements GeneratedSerializer {

    /**
     * Shared singleton that the descriptor is bound to, and the one BoundedIntContext.Companion
     * returns.
     */
    public static final BoundedIntContext$$serializer INSTANCE;

    public static final SerialDescriptor descriptor;

    static {
        BoundedIntContext$$serializer boundedIntContextSerializer = new BoundedIntContext$$serializer(0);
        INSTANCE = boundedIntContextSerializer;
        // Descriptor named "BoundedInt" with room for one element, so "value" is index 0, the
        // index that both serialize and deserialize use.
        SerialDescriptorBuilder generatedSerialDescriptor = new SerialDescriptorBuilder("BoundedInt", boundedIntContextSerializer, 1);
        generatedSerialDescriptor.addElement("value", false);
        descriptor = generatedSerialDescriptor;
    }

    public BoundedIntContext$$serializer() {
    }

    public BoundedIntContext$$serializer(int i) {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializer for element 0; it must stay the same one used to encode and decode "value".
        return new KSerializer[]{BoundedInt.Companion.serializer()};
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        serialize(encoder, (BoundedIntContext) obj);
    }

    public final void serialize(Encoder encoder, BoundedIntContext boundedIntContext) {
        Preconditions2.checkNotNullParameters(encoder, boundedIntContext);
        SerialDescriptor descriptor2 = descriptor;
        // The element has to be written between beginStructure and endStructure so that it lands
        // inside this object's structure.
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        BoundedIntContext.write$Self$arvr_apps_Assistant_java_com_lorletix_assistant_metaai_agents_agents(boundedIntContext, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final BoundedIntContext deserialize(Decoder decoder) {
        Preconditions2.checkNotNullParameter(decoder, 0);
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        BoundedInt boundedInt = null;
        // Mask of the fields seen so far; bit 0 is the value field.
        int i = 0;
        while (true) {
            int decodeElementIndex2 = beginStructure.decodeElementIndex(descriptor2);
            // -1 ends the loop. Input holding only "value" yields 0 and then -1, so the mask is 1
            // and the object is built. Empty input yields -1 at once, so the mask is 0 and the
            // constructor throws for the missing field.
            if (decodeElementIndex2 == -1) {
                beginStructure.endStructure(descriptor2);
                return new BoundedIntContext(i, boundedInt, null);
            } else if (decodeElementIndex2 == 0) {
                // No previous value is passed in, so a repeated "value" is decoded afresh and the
                // last one wins, while the mask stays 1.
                BoundedInt boundedInt2 = (BoundedInt) beginStructure.decodeSerializableElement(descriptor2, 0, BoundedInt.Companion.serializer(), null);
                boundedInt = boundedInt2;
                i |= 1;
            } else {
                // Any index other than 0 or -1 is not an element of this descriptor and stops
                // decoding.
                throw new SerializationException(decodeElementIndex2);
            }
        }
    }

    @Override
    public DescribedSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

}
