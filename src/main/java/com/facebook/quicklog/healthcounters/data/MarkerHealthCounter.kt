package com.facebook.quicklog.healthcounters.data

import app.assistant.AccessConfigBase

/**
 * Equality and hashCode compare only the marker id and the five counts.
 */
data class MarkerHealthCounter(
    public val markerId: Int,
    public val startCount: Int,
    public val sampledCount: Int,
    public val endCount: Int,
    public val droppedCount: Int,
    public val logToFalcoCount: Int,
) : AccessConfigBase(0) {

    // Uses the base class text instead of the generated data-class form.
    override fun toString(): String = super.toString()

    companion object
}
