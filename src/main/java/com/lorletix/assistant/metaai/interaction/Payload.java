/*
 * Holds one required payload string and bases equality, hashing and text form on it. The checked
 * constructor takes a bit mask of the fields seen during decoding.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.Errors;
import app.assistant.PayloadSerializer;
import app.assistant.Preconditions2;
import app.assistant.SerializerHelper;
import app.assistant.StringUtils;

public final class Payload extends AccessConfigBase {
    public static final Payload$Companion Companion = new Payload$Companion(0);
    public final String payload;

    public Payload(String payload, int seenFields) {
        super(0);
        // The payload field is required.
        if (1 != (seenFields & 1)) {
            // With seenFields 0, bit 0 is clear and the missing-field error for
            // PayloadSerializer's descriptor is thrown; with 1 the string is kept.
            SerializerHelper.throwMissingFields(PayloadSerializer.descriptor, seenFields, 1);
            throw Errors.createAndThrow();
        }
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Payload) && Preconditions2.areEqual(this.payload, ((Payload) obj).payload);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the string's hash alone, matching equals, which compares only the string.
        return this.payload.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concatPair("Payload(payload=", this.payload);
    }
}
