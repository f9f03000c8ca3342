/*
 * Immutable result of an assistant action: a success flag plus an optional error message, with
 * value-based equality.
 */
package com.lorletix.assistant.metaai.appfunctions.model;

import app.assistant.CommonUtils;
import app.assistant.StringUtil;
import app.assistant.BaseValue;
import app.assistant.StringUtils;
import app.assistant.Preconditions2;

public final class AssistantActionResult extends BaseValue {
    public final String errorMessage;
    public final boolean success;

    public AssistantActionResult(boolean z, String str) {
        super(0);
        this.success = z;
        this.errorMessage = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both fields must match; the messages are compared so that two null messages count as
        // equal.
        return (obj instanceof AssistantActionResult) && this.success == ((AssistantActionResult) obj).success && Preconditions2.areEqual(this.errorMessage, ((AssistantActionResult) obj).errorMessage);
    }

    @Override
    public final int hashCode() {
        // Combines the flag's hash times 31 with the message hash, where a null message counts as
        // 0. It uses the same fields as equals, so equal results hash equally.
        return (StringUtil.hashBit(this.success ? 1 : 0) * 31) + CommonUtils.stringHashOrZero(this.errorMessage);
    }

    @Override
    public final String toString() {
        boolean z = this.success;
        return StringUtils.formatFields("AssistantActionResult(success=", ", errorMessage=", this.errorMessage, z);
    }
}
