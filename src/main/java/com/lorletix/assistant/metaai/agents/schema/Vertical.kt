package com.lorletix.assistant.metaai.agents.schema

import kotlinx.serialization.Serializable

/** The area an action or context belongs to: a device control, an app or resource, a setting. */
@Serializable
enum class Vertical {
    DEVICE,
    RESOURCE,
    SETTINGS,
}
