/*
 * Gives access to the shared StateIconAnimationSerializer instance, which encodes and decodes
 * StateIconAnimation values.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.DescribedSerializer;
import app.assistant.StateIconAnimationSerializer;

public final class StateIconAnimation$Companion {
    public StateIconAnimation$Companion() {}

    public final DescribedSerializer serializer() {
        return StateIconAnimationSerializer.INSTANCE;
    }

    public StateIconAnimation$Companion(int tag) {}
}
