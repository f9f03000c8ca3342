package com.facebook.tigon.iface

import app.assistant.AccessConfigBase

/**
 * Generated equals and hashCode cover only these three strings.
 */
data class FacebookLoggingRequestInfo(
    public val logName: String,
    public val analyticsTag: String,
    public val callerClass: String,
) : AccessConfigBase(0) {

    // Uses the base class text instead of the generated data-class form.
    override fun toString(): String = super.toString()
}
