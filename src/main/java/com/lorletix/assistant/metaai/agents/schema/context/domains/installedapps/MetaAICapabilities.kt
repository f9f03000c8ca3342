package com.lorletix.assistant.metaai.agents.schema.context.domains.installedapps

import com.lorletix.assistant.metaai.agents.impl.AppKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *  Data class describing the Meta AI capabilities of an app: its actions key and a description.
 */
@Serializable
data class MetaAICapabilities(
    @SerialName("actions_key") val actionsKey: AppKey,
    @SerialName("app_description") val appDescription: String,
)
