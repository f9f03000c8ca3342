package com.lorletix.assistant.metaai.agents.schema.context

import app.assistant.AccessConfigBase
import com.lorletix.assistant.metaai.agents.schema.context.domains.installedapps.InstalledApp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each vertical map may be null, but installedApps is required and serialized under
 * "installed_apps".
 */
@Serializable
data class ContextByVertical(
    val media: Map<String, Context>?,
    val resource: Map<String, Context>?,
    val device: Map<String, Context>?,
    val settings: Map<String, Context>?,
    @SerialName("installed_apps") val installedApps: List<InstalledApp>,
) : AccessConfigBase(0)
