package com.lorletix.assistant.metaai.agents.schema.actions

import kotlinx.serialization.Serializable

@Serializable
data class ActionParameter(
    val optional: Boolean,
    val name: String,
    val type: ActionParameterType,
    val reference: String? = null,
) {
    // A pointer parameter is only valid when it carries a reference.
    fun validate(): Boolean {
        if (type == ActionParameterType.POINTER && reference == null) {
            return false
        }
        // Non-pointer types pass whether or not a reference is set; optional is never checked.
        return true
    }
}
