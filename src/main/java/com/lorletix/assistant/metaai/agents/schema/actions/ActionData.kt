/*
 * Holds a serializable action description with its parameters and relevant verticals.
 */
package com.lorletix.assistant.metaai.agents.schema.actions

import com.lorletix.assistant.metaai.agents.schema.Vertical
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing parameters or relevant_verticals keys decode to empty lists.
 */
@Serializable
data class ActionData(
    val description: String,
    val parameters: List<ActionParameter> = listOf(),
    @SerialName("relevant_verticals") val relevantVerticals: List<Vertical> = listOf(),
)
