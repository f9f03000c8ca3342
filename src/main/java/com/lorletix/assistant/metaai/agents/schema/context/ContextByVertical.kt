@file:UseSerializers(ContextSerializer::class)

package com.lorletix.assistant.metaai.agents.schema.context

import app.assistant.AccessConfigBase
import com.lorletix.assistant.metaai.agents.schema.context.domains.installedapps.InstalledApp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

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

/**
 * Context's own serializer: the sealed one over BoundedIntContext and ToggleContext, chosen by the
 * "type" name. Context is a Java interface, so the plugin would otherwise look its variants up in a
 * serializers module that registers none. The value goes through the encoder and decoder, so that
 * a format sees the sealed serializer itself (JSON writes the "type" key inside the object).
 */
internal object ContextSerializer : KSerializer<Context> {
  @Suppress("UNCHECKED_CAST")
  private val sealed = Context.Companion.serializer() as KSerializer<Context>

  override val descriptor: SerialDescriptor = sealed.descriptor

  override fun serialize(encoder: Encoder, value: Context) = encoder.encodeSerializableValue(sealed, value)

  override fun deserialize(decoder: Decoder): Context = decoder.decodeSerializableValue(sealed)
}
