/*
 * Pairs a connection id with a device id; equality compares both.
 */
package com.meta.air.integrations.metaaivoice

data class MetaAIConnectionIdentifier(
    public val id: String,
    public val deviceId: String,
)
