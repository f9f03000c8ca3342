/*
 * Returns the shared ToggleContext serializer singleton, so all callers get the same instance and
 * descriptor.
 */
package com.lorletix.assistant.metaai.agents.schema.context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.DescribedSerializer;

public final class ToggleContext$Companion {

    public ToggleContext$Companion() {
    }

    public ToggleContext$Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public final DescribedSerializer serializer() {
        return ToggleContext$$serializer.INSTANCE;
    }

    public ToggleContext$Companion(int i) {
    }

}
