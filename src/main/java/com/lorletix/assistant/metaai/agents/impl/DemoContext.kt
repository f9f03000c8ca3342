/*
 * Bundles a ContextByVertical and an ActionByVertical into one value that kotlinx.serialization
 * can encode, passing 0 to the AccessConfigBase constructor.
 */
package com.lorletix.assistant.metaai.agents.impl

import app.assistant.AccessConfigBase
import com.lorletix.assistant.metaai.agents.schema.actions.ActionByVertical
import com.lorletix.assistant.metaai.agents.schema.context.ContextByVertical
import kotlinx.serialization.Serializable

@Serializable
data class DemoContext(
    val context: ContextByVertical,
    val actions: ActionByVertical
) : AccessConfigBase(0)
