/*
 * Common type for the serializable context variants; its Companion supplies their sealed
 * serializer.
 */
package com.lorletix.assistant.metaai.agents.schema.context;

public interface Context {
    Context$Companion Companion = Context$Companion.$$INSTANCE;
}
