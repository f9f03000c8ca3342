/*
 * Returns ToggleValue's serializer from the delegate held on ToggleValue rather than building one
 * in this class.
 */
package com.lorletix.assistant.metaai.agents.schema.context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;

public final class ToggleValue$Companion {

    public ToggleValue$Companion() {
    }

    public ToggleValue$Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }

    private final KSerializer get$cachedSerializer() {
        // Reads the shared delegate, so every call gets whatever that delegate holds.
        return (KSerializer) ToggleValue.$cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }

    public ToggleValue$Companion(int i) {
    }
}
