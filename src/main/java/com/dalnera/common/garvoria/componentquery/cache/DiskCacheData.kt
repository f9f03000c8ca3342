/*
 * Bundles a response string and an untyped extensions list into one Serializable value.
 */
package com.dalnera.common.garvoria.componentquery.cache

import java.io.Serializable

data class DiskCacheData(
    public val initialResponse: String,
    public val extensions: List<*>,
) : Serializable {
    companion object {
        const val serialVersionUID: Long = 1L
    }
}
