/*
 * Wraps one drawable resource id for an icon animation, compared, hashed and printed by that id
 * alone.
 */
package com.lorletix.assistant.metaai.interaction;

import app.assistant.AccessConfigBase;
import app.assistant.Errors;
import app.assistant.SerializerHelper;
import app.assistant.StateIconAnimationSerializer;
import app.assistant.StringUtils;

import com.lorletix.assistant.R;

public final class StateIconAnimation extends AccessConfigBase {
    public static final StateIconAnimation$Companion Companion = new StateIconAnimation$Companion(0);
    public final int resId;

    public StateIconAnimation() {
        super(0);
        // The no-argument form defaults to one fixed drawable resource.
        this.resId = R.drawable.ic_attn_branded_listening_intro_v3;
    }

    public StateIconAnimation(int seenFields, int resId) {
        // The res field is required.
        super(0);
        // Bit 0 of seenFields marks the id: seenFields 0 throws the missing-field error, while 1
        // keeps resId.
        if (1 != (seenFields & 1)) {
            SerializerHelper.throwMissingFields(StateIconAnimationSerializer.descriptor, seenFields, 1);
            throw Errors.createAndThrow();
        }
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StateIconAnimation) && this.resId == ((StateIconAnimation) obj).resId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id itself serves as the hash, so equal ids always hash equally.
        return this.resId;
    }

    @Override
    public final String toString() {
        return StringUtils.concatIntAndString(this.resId, "StateIconAnimation(res=");
    }
}
