/*
 * Pairs a package name with a list of StateIconAnimation entries, and compares, hashes and prints
 * by both. The static childSerializers array gives a serializer for each field in declaration
 * order: the package name gets no entry, and the list gets a ListElementSerializer around
 * StateIconAnimationSerializer. A checked constructor requires both fields, while the one-argument
 * form fixes the package name.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.DescribedSerializer;
import app.assistant.Errors;
import app.assistant.ListElementSerializer;
import app.assistant.Preconditions2;
import app.assistant.SerializerHelper;
import app.assistant.StateIconAnimationSerializer;
import app.assistant.StateIconDataSerializer;
import app.assistant.ValueHelpers;

import java.util.List;

public final class StateIconData extends AccessConfigBase {
    public static final StateIconData$Companion Companion = new StateIconData$Companion(0);
    /**
     * Index 0 matches packageName and index 1 matches animations.
     */
    public static final DescribedSerializer[] childSerializers;
    public final String packageName;
    public final List<StateIconAnimation> animations;

    static {
        DescribedSerializer[] serializers = new DescribedSerializer[2];
        // The string field gets no entry of its own.
        serializers[0] = null;
        StateIconAnimationSerializer animationSerializer = StateIconAnimationSerializer.INSTANCE;
        serializers[1] = new ListElementSerializer(animationSerializer);
        childSerializers = serializers;
    }

    public StateIconData(List list) {
        super(0);
        // This constructor always uses "com.lorletix.assistant" as the package name.
        this.packageName = "com.lorletix.assistant";
        // The list is stored by reference, not copied, so later changes to it show through this
        // object.
        this.animations = list;
    }

    public StateIconData(String str, List list, int seenFields) {
        // Both fields are required.
        super(0);
        // Mask 3 needs bits 0 and 1: seenFields 1 or 2 throws the missing-field error, while 3
        // passes.
        if (3 != (seenFields & 3)) {
            SerializerHelper.throwMissingFields(StateIconDataSerializer.descriptor, seenFields, 3);
            throw Errors.createAndThrow();
        }
        this.packageName = str;
        this.animations = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StateIconData) && Preconditions2.areEqual(this.packageName, ((StateIconData) obj).packageName) && Preconditions2.areEqual(this.animations, ((StateIconData) obj).animations);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int packageHash = CommonHelpers.hashString(this.packageName);
        // The package name's hash is mixed with the list's hash by combineHash.
        return CommonHelpers.combineHash(this.animations, packageHash);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ValueHelpers.newStringBuilder().append("StateIconData(packageName=").append(this.packageName).append(", animations=");
        return CommonUtils.finishToString(this.animations, sb);
    }
}
