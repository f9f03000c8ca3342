/*
 * Converts ToggleContext to and from a structure with one element, "value", whose contents are
 * handled by the Toggle serializer. A single instance and descriptor are created in the static
 * block and shared. Writing wraps ToggleContext's own element writer in beginStructure and
 * endStructure. Reading loops over element indices, sets bit 0 when "value" arrives, and passes
 * the mask to ToggleContext's mask constructor, which fails if the bit is unset.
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
public final class ToggleContext$$serializer implements GeneratedSerializer {

    /**
     * Singleton that the descriptor is bound to; ToggleContext.Companion returns it.
     */
    public static final ToggleContext$$serializer INSTANCE;

    public static final SerialDescriptor descriptor;

    static {
        ToggleContext$$serializer toggleContextSerializer = new ToggleContext$$serializer(0);
        INSTANCE = toggleContextSerializer;
        // Descriptor named "Toggle" with one element slot, so "value" is index 0 here and in the
        // decode loop.
        SerialDescriptorBuilder generatedSerialDescriptor = new SerialDescriptorBuilder("Toggle", toggleContextSerializer, 1);
        generatedSerialDescriptor.addElement("value", false);
        descriptor = generatedSerialDescriptor;
    }

    public ToggleContext$$serializer() {
    }

    public ToggleContext$$serializer(int i) {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element 0's serializer; it has to match the Toggle serializer used in writing and
        // reading.
        return new KSerializer[]{Toggle.Companion.serializer()};
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        serialize(encoder, (ToggleContext) obj);
    }

    public final void serialize(Encoder encoder, ToggleContext toggleContext) {
        Preconditions2.checkNotNullParameters(encoder, toggleContext);
        SerialDescriptor descriptor2 = descriptor;
        // The structure must be open before ToggleContext writes its element and must be closed
        // after it.
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        ToggleContext.write$Self$arvr_apps_Assistant_java_com_lorletix_assistant_metaai_agents_agents(toggleContext, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final ToggleContext deserialize(Decoder decoder) {
        Preconditions2.checkNotNullParameter(decoder, 0);
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Toggle toggle = null;
        // Mask of the fields seen so far; bit 0 is the value field.
        int i = 0;
        while (true) {
            int decodeElementIndex2 = beginStructure.decodeElementIndex(descriptor2);
            // -1 means no elements remain. Input with "value" gives 0 and then -1, so the mask is
            // 1 and construction succeeds. Input with no elements gives -1 first, so the mask is 0
            // and a missing-field error follows.
            if (decodeElementIndex2 == -1) {
                beginStructure.endStructure(descriptor2);
                return new ToggleContext(i, toggle, null);
            } else if (decodeElementIndex2 == 0) {
                // The previous value is null, so if "value" repeats, each occurrence is decoded
                // anew and the last one is kept.
                Toggle toggle2 = (Toggle) beginStructure.decodeSerializableElement(descriptor2, 0, Toggle.Companion.serializer(), null);
                toggle = toggle2;
                i |= 1;
            } else {
                // Indices other than 0 and -1 do not belong to this descriptor and abort the read.
                throw new SerializationException(decodeElementIndex2);
            }
        }
    }

    @Override
    public DescribedSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

}
