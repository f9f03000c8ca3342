package com.facebook.quicklog.healthcounters.data

import app.assistant.AccessConfigBase

/**
 * Equality compares counters element by element, in order, plus lossCount.
 */
data class MarkerHealthCounterReport(
    public val counters: List<MarkerHealthCounter>,
    public val lossCount: Long,
) : AccessConfigBase(0) {

    // Uses the base class text instead of the generated data-class form.
    override fun toString(): String = super.toString()
}
