/*
 * Gives access to the shared StateIconSerializer instance that encodes and decodes StateIcon.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.DescribedSerializer;
import app.assistant.StateIconSerializer;

public final class StateIcon$Companion {
    public StateIcon$Companion() {}

    public final DescribedSerializer serializer() {
        return StateIconSerializer.INSTANCE;
    }

    public StateIcon$Companion(int tag) {}
}
