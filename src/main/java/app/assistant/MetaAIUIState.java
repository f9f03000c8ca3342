/*
 * Immutable screen state: ring state, response content and voice level, compared field by field in
 * that order.
 */
package app.assistant;

public final class MetaAIUIState extends AccessConfigBase {
    public final RingState ringState;
    public final CardData visualResponseContent;
    public final float voiceLevel;

    /**
     * The resting state: an idle ring, no response content and a voice level of zero.
     */
    public MetaAIUIState() {
        this(RingIdle.INSTANCE, ResponseNone.INSTANCE, 0.0f);
    }

    public MetaAIUIState(RingState ringState, CardData visualResponseContent, float voiceLevel) {
        super(0);
        this.ringState = ringState;
        this.visualResponseContent = visualResponseContent;
        this.voiceLevel = voiceLevel;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MetaAIUIState)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.ringState, ((MetaAIUIState)object).ringState)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.visualResponseContent, ((MetaAIUIState)object).visualResponseContent)) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0 here.
        if (Float.compare(this.voiceLevel, ((MetaAIUIState)object).voiceLevel) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // ringState and visualResponseContent have hashCode called on them directly, so both need
        // to be non-null here. The ring hash is scaled by 31, the content hash is added, the sum
        // is scaled by 31 again, and addFloatHash folds in voiceLevel.
        return CommonHelpers.addFloatHash((this.ringState.hashCode() * 31 + this.visualResponseContent.hashCode()) * 31, this.voiceLevel);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MetaAIUIState(ringState=");
        builder.append(this.ringState);
        builder.append(", visualResponseContent=");
        builder.append(this.visualResponseContent);
        builder.append(", voiceLevel=");
        builder.append(this.voiceLevel);
        builder.append(')');
        return builder.toString();
    }
}
