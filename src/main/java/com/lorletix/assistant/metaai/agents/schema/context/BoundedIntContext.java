package com.lorletix.assistant.metaai.agents.schema.context;

import app.assistant.Errors;
import app.assistant.Preconditions2;
import shared.SerializationConstructorMarker;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.assistant.CompositeEncoderImpl;
import shared.SerializationHelpers;

/**
 * Context variant wrapping one BoundedInt. It is encoded as a structure with a single element,
 * "value", at index 0.
 */
public final class BoundedIntContext implements Context {
    public static final BoundedIntContext$Companion Companion = new BoundedIntContext$Companion(0);
    public final BoundedInt value;

    // Bit 0 of the seen mask tells whether the value field was present in the input.
    public BoundedIntContext(int i, BoundedInt boundedInt, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) != 0) {
            this.value = boundedInt;
        } else {
            // A missing value never produces an instance with a null field. The throw after this
            // call ends the constructor even if the call returns.
            SerializationHelpers.throwMissingField(BoundedIntContext$$serializer.INSTANCE.getDescriptor(), i, 1);
            throw Errors.createAndThrow();
        }
    }

    /**
     * Writes only element 0 through BoundedInt's serializer. The index must stay in step with the
     * deserializer's index 0 branch.
     */
    public static final void write$Self$arvr_apps_Assistant_java_com_lorletix_assistant_metaai_agents_agents(BoundedIntContext boundedIntContext, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        BoundedInt$$serializer serializer = BoundedInt$$serializer.INSTANCE;
        BoundedInt value = boundedIntContext.value;
        CompositeEncoderImpl encoder = (CompositeEncoderImpl) compositeEncoder;
        Preconditions2.checkNotNullArguments(serialDescriptor, serializer);
        encoder.encodeElement(serialDescriptor, 0);
        encoder.encodeSerializableValue(value, serializer);
    }

    public final BoundedInt getValue() {
        return this.value;
    }

    public BoundedIntContext(BoundedInt boundedInt) {
        // A null value is rejected here, before assignment.
        Preconditions2.checkNotNullParameter(boundedInt, 0);
        this.value = boundedInt;
    }
}
