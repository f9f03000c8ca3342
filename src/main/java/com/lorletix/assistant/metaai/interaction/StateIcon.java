/*
 * Describes an icon as a type string plus required StateIconData, compared and hashed by both.
 * Direct construction fixes the type, while the checked constructor applies a default when the
 * type was not seen.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.Errors;
import app.assistant.Preconditions2;
import app.assistant.SerializerHelper;
import app.assistant.StateIconSerializer;
import app.assistant.ValueHelpers;

public final class StateIcon extends AccessConfigBase {
    public static final StateIcon$Companion Companion = new StateIcon$Companion(0);
    public final String type;
    public final StateIconData data;

    public StateIcon(StateIconData stateIconData) {
        super(0);
        // Direct construction always uses "image" as the type.
        this.type = "image";
        this.data = stateIconData;
    }

    public StateIcon(StateIconData stateIconData, String str, int seenFields) {
        // The data field is required; type falls back to "image".
        super(0);
        // Bit 1 marks data; seenFields 1 throws the missing-field error even though the type was
        // seen.
        if (2 != (seenFields & 2)) {
            SerializerHelper.throwMissingFields(StateIconSerializer.descriptor, seenFields, 2);
            throw Errors.createAndThrow();
        }
        // Bit 0 says whether a type was seen: seenFields 2 gives "image", while 3 keeps str.
        this.type = (seenFields & 1) == 0 ? "image" : str;
        this.data = stateIconData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StateIcon) && Preconditions2.areEqual(this.type, ((StateIcon) obj).type) && Preconditions2.areEqual(this.data, ((StateIcon) obj).data);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums the type's hash and the data's hash, so equal pairs hash equally.
        return CommonHelpers.hashString(this.type) + this.data.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = ValueHelpers.newStringBuilder().append("StateIcon(type=").append(this.type).append(", data=");
        return CommonUtils.finishToString(this.data, sb);
    }
}
