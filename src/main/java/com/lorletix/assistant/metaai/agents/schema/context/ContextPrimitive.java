/*
 * Lets an implementing value produce a Context for itself through toContext.
 */
package com.lorletix.assistant.metaai.agents.schema.context;

public interface ContextPrimitive {
    Context toContext();
}
