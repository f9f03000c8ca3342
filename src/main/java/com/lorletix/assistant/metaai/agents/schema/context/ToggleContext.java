package com.lorletix.assistant.metaai.agents.schema.context;

import app.assistant.Errors;
import app.assistant.Preconditions2;
import shared.SerializationConstructorMarker;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.assistant.CompositeEncoderImpl;
import shared.SerializationHelpers;

/**
 * Context variant wrapping one Toggle. It is encoded as a structure whose only element, "value",
 * sits at index 0.
 */
public final class ToggleContext implements Context {
    public static final ToggleContext$Companion Companion = new ToggleContext$Companion(0);
    public final Toggle value;

    // Bit 0 of the seen mask tells whether the value field was present in the input.
    public ToggleContext(int i, Toggle toggle, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) != 0) {
            this.value = toggle;
        } else {
            // A missing value never produces an instance with a null field. The throw after this
            // call ends the constructor even if the call returns.
            SerializationHelpers.throwMissingField(ToggleContext$$serializer.INSTANCE.getDescriptor(), i, 1);
            throw Errors.createAndThrow();
        }
    }

    /**
     * Writes only element 0 through Toggle's serializer, matching the deserializer's index 0
     * branch.
     */
    public static final void write$Self$arvr_apps_Assistant_java_com_lorletix_assistant_metaai_agents_agents(ToggleContext toggleContext, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Toggle$$serializer serializer = Toggle$$serializer.INSTANCE;
        Toggle value = toggleContext.value;
        CompositeEncoderImpl encoder = (CompositeEncoderImpl) compositeEncoder;
        Preconditions2.checkNotNullArguments(serialDescriptor, serializer);
        encoder.encodeElement(serialDescriptor, 0);
        encoder.encodeSerializableValue(value, serializer);
    }

    public final Toggle getValue() {
        return this.value;
    }

    public ToggleContext(Toggle toggle) {
        // A null toggle is rejected here, before assignment.
        Preconditions2.checkNotNullParameter(toggle, 0);
        this.value = toggle;
    }
}
