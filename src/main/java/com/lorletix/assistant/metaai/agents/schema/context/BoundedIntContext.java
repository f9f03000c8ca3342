/*
 * Context variant that wraps a single BoundedInt. It has two constructors: the plain one for code
 * that builds values directly, and one that takes the field mask produced by
 * BoundedIntContext$$serializer while decoding. The static write method encodes the field for that
 * serializer, which opens and closes the surrounding structure.
 */
package com.lorletix.assistant.metaai.agents.schema.context;

import app.assistant.Errors;
import app.assistant.Preconditions2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class BoundedIntContext implements Context {
    public static final BoundedIntContext$Companion Companion = new BoundedIntContext$Companion(0);
    /**
     * Never left unassigned: both constructors either set it or end by throwing.
     */
    public final BoundedInt value;

    // Bit 0 of the seen mask tells whether the value field was present in the input.
    public BoundedIntContext(int i, BoundedInt boundedInt, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) != 0) {
            this.value = boundedInt;
        } else {
            // Reports the missing field against the "BoundedInt" descriptor, using the mask and
            // the required bits (1). The throw after it stops the else branch from falling
            // through, so no object is created without a value.
            PluginExceptionsKt.throwMissingFieldException(i, 1, BoundedIntContext$$serializer.INSTANCE.getDescriptor());
            throw Errors.createAndThrow();
        }
    }

    /**
     * Expects the caller to have opened a structure for this descriptor already, and writes only
     * element 0 with the BoundedInt serializer.
     */
    public static final void write$Self$arvr_apps_Assistant_java_com_lorletix_assistant_metaai_agents_agents(BoundedIntContext boundedIntContext, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        KSerializer serializer = BoundedInt.Companion.serializer();
        BoundedInt value = boundedIntContext.value;
        Preconditions2.checkNotNullArguments(serialDescriptor, serializer);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializer, value);
    }

    public final BoundedInt getValue() {
        return this.value;
    }

    public BoundedIntContext(BoundedInt boundedInt) {
        // Checks the argument before storing it, unlike the decoding path, which relies on the
        // mask.
        Preconditions2.checkNotNullParameter(boundedInt, 0);
        this.value = boundedInt;
    }
}
