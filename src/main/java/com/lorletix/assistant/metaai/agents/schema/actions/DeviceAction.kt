package com.lorletix.assistant.metaai.agents.schema.actions

import app.assistant.AccessConfigBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/**
 * Missing fields decode to defaults: fbid 0, no action id, and an empty parameter array.
 */
@Serializable
data class DeviceAction(
    val fbid: Long = 0L,
    @SerialName("action_id") val actionId: String? = null,
    @Serializable(with = NormalizedParameters::class)
    val parameters: JsonElement = JsonArray(listOf()),
) : AccessConfigBase()

/**
 * NormalizedParametersSerializer as an object: the serialization plugin instantiates a with=
 * serializer through a Kotlin primary constructor or object, which a Java class does not have.
 */
internal object NormalizedParameters : KSerializer<JsonElement> by NormalizedParametersSerializer.INSTANCE
