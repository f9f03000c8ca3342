/*
 * Context variant holding a single Toggle. The plain constructor serves direct creation. The mask
 * constructor serves ToggleContext$$serializer's decoding, and the static write method encodes the
 * field inside a structure that the serializer opens and closes.
 */
package com.lorletix.assistant.metaai.agents.schema.context;

import app.assistant.Errors;
import app.assistant.Preconditions2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ToggleContext implements Context {
    public static final ToggleContext$Companion Companion = new ToggleContext$Companion(0);
    /**
     * Set by both constructors, or the constructor throws; it is never left unassigned.
     */
    public final Toggle value;

    // Bit 0 of the seen mask tells whether the value field was present in the input.
    public ToggleContext(int i, Toggle toggle, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) != 0) {
            this.value = toggle;
        } else {
            // Reports which required bit (1) is missing from the mask, against the "Toggle"
            // descriptor. The throw after it keeps the branch from ending without an assignment.
            PluginExceptionsKt.throwMissingFieldException(i, 1, ToggleContext$$serializer.INSTANCE.getDescriptor());
            throw Errors.createAndThrow();
        }
    }

    /**
     * Writes only element 0 with the Toggle serializer; the caller must already have begun the
     * structure.
     */
    public static final void write$Self$arvr_apps_Assistant_java_com_lorletix_assistant_metaai_agents_agents(ToggleContext toggleContext, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        KSerializer serializer = Toggle.Companion.serializer();
        Toggle value = toggleContext.value;
        Preconditions2.checkNotNullArguments(serialDescriptor, serializer);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializer, value);
    }

    public final Toggle getValue() {
        return this.value;
    }

    public ToggleContext(Toggle toggle) {
        // The argument is checked here, whereas decoding relies on the mask instead.
        Preconditions2.checkNotNullParameter(toggle, 0);
        this.value = toggle;
    }
}
