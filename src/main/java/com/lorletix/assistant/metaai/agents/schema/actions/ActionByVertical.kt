/*
 * Groups String-keyed ActionData maps by vertical for kotlinx serialization, passing 0 to
 * AccessConfigBase.
 */
package com.lorletix.assistant.metaai.agents.schema.actions

import app.assistant.AccessConfigBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * installedApps alone is non-null, nests maps two levels deep and serializes under the name
 * installed_apps.
 */
@Serializable
data class ActionByVertical(
    val media: Map<String, ActionData>?,
    val resource: Map<String, ActionData>?,
    val device: Map<String, ActionData>?,
    val settings: Map<String, ActionData>?,
    @SerialName("installed_apps") val installedApps: Map<String, Map<String, ActionData>>
) : AccessConfigBase(0)
