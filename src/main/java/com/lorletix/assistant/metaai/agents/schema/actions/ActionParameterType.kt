package com.lorletix.assistant.metaai.agents.schema.actions

import kotlinx.serialization.Serializable

/** The value type of an action parameter; a POINTER parameter names its referent in reference. */
@Serializable
enum class ActionParameterType {
    STRING,
    INTEGER,
    BOOLEAN,
    POINTER,
}
