/*
 * Holds an integer with inclusive bounds and a step size, wraps itself in a BoundedIntContext, and
 * checks that its value is present and in range.
 */
package com.lorletix.assistant.metaai.agents.schema.context

import app.assistant.AccessConfigBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A numeric value with a value and the lower/upper bounds of its values.
 */
@Serializable
data class BoundedInt(
    @SerialName("lower_bound") val lowerBound: Int,
    @SerialName("upper_bound") val upperBound: Int,
    @SerialName("recommended_step_change") val recommendedStepChange: Int,
    val value: Int? = null,
) : AccessConfigBase(), ContextPrimitive {
  override fun toContext(): Context {
    return BoundedIntContext(this)
  }

  fun validate(): Boolean {
    // A null value fails validation.
    val intValue = value ?: return false
    // Bounds are inclusive: with 0..10, a value of 10 passes and 11 fails.
    return intValue in lowerBound..upperBound
  }
}
