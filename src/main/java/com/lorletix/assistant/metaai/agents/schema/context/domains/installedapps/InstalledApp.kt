package com.lorletix.assistant.metaai.agents.schema.context.domains.installedapps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An installed app as reported in the agent context.
 */
@Serializable
data class InstalledApp(
    @SerialName("app_title") val appTitle: String,
    @SerialName("package_name") val packageName: String,
    @SerialName("is_active") val isActive: Boolean,
    // Optional: only set for apps that expose Meta AI capabilities
    @SerialName("meta_ai") var metaAI: MetaAICapabilities? = null
)
