/*
 * Gives access to the shared StateIconDataSerializer instance, which encodes and decodes
 * StateIconData.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.DescribedSerializer;
import app.assistant.StateIconDataSerializer;

public final class StateIconData$Companion {
    public StateIconData$Companion() {}

    public final DescribedSerializer serializer() {
        return StateIconDataSerializer.INSTANCE;
    }

    public StateIconData$Companion(int tag) {}
}
