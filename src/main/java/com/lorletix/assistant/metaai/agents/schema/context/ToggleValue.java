package com.lorletix.assistant.metaai.agents.schema.context;

import app.assistant.Lazy2;
import app.assistant.Preconditions2;

/** A toggle's state, serialized as "on" and "off" (the names ToggleValue$Companion$1 pairs with these constants). */
public enum ToggleValue {
    ON,
    OFF;

    public static final ToggleValue$Companion Companion = new ToggleValue$Companion(null);

    /** The enum serializer, made once (ToggleValue$Companion.serializer). */
    public static final Lazy2 $cachedSerializer$delegate = Preconditions2.lazy(ToggleValue$Companion$1.INSTANCE);
}
