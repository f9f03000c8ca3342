/*
 * Gives callers of BoundedIntContext the shared serializer singleton, so they all use one instance
 * and one descriptor.
 */
package com.lorletix.assistant.metaai.agents.schema.context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.DescribedSerializer;

public final class BoundedIntContext$Companion {

    public BoundedIntContext$Companion() {
    }

    public BoundedIntContext$Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public final DescribedSerializer serializer() {
        return BoundedIntContext$$serializer.INSTANCE;
    }

    public BoundedIntContext$Companion(int i) {
    }

}
