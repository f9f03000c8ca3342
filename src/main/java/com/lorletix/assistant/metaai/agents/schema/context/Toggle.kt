@file:UseSerializers(ToggleValueSerializer::class)

package com.lorletix.assistant.metaai.agents.schema.context

import app.assistant.AccessConfigBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * allowedValues defaults to every ToggleValue constant, so callers need only pass value.
 */
@Serializable
data class Toggle(
    @SerialName("allowed_values") val allowedValues: Array<ToggleValue> = ToggleValue.values(),
    val value: ToggleValue,
) : AccessConfigBase(0), ContextPrimitive {

  companion object {
    /**
     * true becomes ON and false becomes OFF.
     */
    fun create(isToggled: Boolean): Toggle {
      val toggleValue = if (isToggled) ToggleValue.ON else ToggleValue.OFF
      return Toggle(value = toggleValue)
    }
  }

  override fun toContext(): Context {
    return ToggleContext(this)
  }
}

/**
 * ToggleValue's own serializer, which writes "on" and "off". ToggleValue is a Java enum, so without
 * this the plugin would write the constant names ("ON", "OFF").
 */
@Suppress("UNCHECKED_CAST")
internal object ToggleValueSerializer :
    KSerializer<ToggleValue> by (ToggleValue.Companion.serializer() as KSerializer<ToggleValue>)
