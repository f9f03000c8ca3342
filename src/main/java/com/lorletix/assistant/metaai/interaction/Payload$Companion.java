/*
 * Gives access to the shared PayloadSerializer instance that encodes and decodes Payload.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.DescribedSerializer;
import app.assistant.PayloadSerializer;

public final class Payload$Companion {
    public Payload$Companion() {}

    public final DescribedSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }

    public Payload$Companion(int tag) {}
}
